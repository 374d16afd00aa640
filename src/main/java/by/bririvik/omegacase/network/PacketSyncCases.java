/*
 * Carries the whole case map from server to client as one NBT compound holding a "CasesList" of
 * case compounds. The map constructor serializes each CaseData with writeToNBT in map order. On
 * the client, the handler replaces CaseStorage.CASES with cases rebuilt through readFromNBT and
 * sets isLoaded.
 */
package by.bririvik.omegacase.network;

import by.bririvik.omegacase.common.CaseData;
import by.bririvik.omegacase.common.CaseStorage;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class PacketSyncCases implements IMessage
{
    /**
     * The map constructor fills this on the sender and fromBytes fills it on the receiver; it
     * stays null after the empty constructor alone.
     */
    private NBTTagCompound data;

    public PacketSyncCases()
    {}

    public PacketSyncCases(Map<String, CaseData> cases)
    {
        this.data = new NBTTagCompound();
        NBTTagList list = new NBTTagList();

        for (CaseData cData : cases.values())
        {
            NBTTagCompound caseTag = new NBTTagCompound();
            cData.writeToNBT(caseTag);
            list.func_74742_a(caseTag);
        }

        this.data.func_74782_a("CasesList", list);
    }

    @Override public void fromBytes(ByteBuf buf)
    {
        this.data = ByteBufUtils.readTag(buf);
    }

    @Override public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeTag(buf, this.data);
    }

    public static class Handler implements IMessageHandler<PacketSyncCases, IMessage>
    {
        @Override public IMessage onMessage(PacketSyncCases msg, MessageContext ctx)
        {
            // When field_71439_g is null, the message is ignored and the map is left as it was.
            if (Minecraft.func_71410_x().field_71439_g == null) return null;

            // The case map is shared with the screen, so it is refilled on the client main thread.
            Minecraft.func_71410_x().func_152344_a(() ->
            {
                // A missing tag or key leaves the old map in place. The map is cleared only once
                // the list is known to exist, so an empty list still empties the map.
                if (msg.data != null && msg.data.func_74764_b("CasesList"))
                {
                    CaseStorage.CASES.clear();
                    NBTTagList list = msg.data.func_150295_c("CasesList", 10);

                    for (int i = 0; i < list.func_74745_c(); i++)
                    {
                        NBTTagCompound compound = list.func_150305_b(i);
                        CaseData data = new CaseData("", "", "");
                        data.readFromNBT(compound);
                        // Cases are keyed by the id read back, so when two entries share an id
                        // only the later one is kept.
                        CaseStorage.CASES.put(data.id, data);
                    }

                    CaseStorage.isLoaded = true;
                }
            });
            return null;
        }
    }
}
