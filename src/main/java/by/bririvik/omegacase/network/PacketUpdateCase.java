/*
 * Client-to-server message that creates or replaces a case. The id, name and icon travel as UTF-8
 * strings, followed by an NBT compound from CaseData.writeToNBT that holds the drops. fromBytes
 * reads that compound back through a temporary CaseData and keeps only its drops.
 */
package by.bririvik.omegacase.network;

import by.bririvik.omegacase.common.CaseContent;
import by.bririvik.omegacase.common.CaseData;
import by.bririvik.omegacase.common.CaseStorage;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

public class PacketUpdateCase implements IMessage
{
    private String id;
    private String name;
    private String icon;
    private List<CaseContent> drops;

    public PacketUpdateCase()
    {}

    public PacketUpdateCase(CaseData data)
    {
        this.id = data.id;
        this.name = data.name;
        this.icon = data.iconItem;
        // The drop list is the same List object as the given CaseData's until the message is
        // written.
        this.drops = data.drops;
    }

    @Override public void fromBytes(ByteBuf buf)
    {
        this.id = ByteBufUtils.readUTF8String(buf);
        this.name = ByteBufUtils.readUTF8String(buf);
        this.icon = ByteBufUtils.readUTF8String(buf);
        NBTTagCompound tag = ByteBufUtils.readTag(buf);
        CaseData temp = new CaseData(this.id, this.name, this.icon);
        // The compound repeats the id, name and icon, and readFromNBT overwrites temp's fields
        // with them; only temp.drops is kept.
        temp.readFromNBT(tag);
        this.drops = temp.drops;
    }

    @Override public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeUTF8String(buf, this.id);
        ByteBufUtils.writeUTF8String(buf, this.name);
        ByteBufUtils.writeUTF8String(buf, this.icon);
        NBTTagCompound tag = new NBTTagCompound();
        CaseData temp = new CaseData(this.id, this.name, this.icon);
        temp.drops = this.drops;
        temp.writeToNBT(tag);
        ByteBufUtils.writeTag(buf, tag);
    }

    public static class Handler implements IMessageHandler<PacketUpdateCase, IMessage>
    {
        /**
         * Puts the case under its id, adding it when the id is new, and saves the case base.
         */
        @Override public IMessage onMessage(PacketUpdateCase message, MessageContext ctx)
        {
            CaseData data = new CaseData(message.id, message.name, message.icon);
            // The new CaseData replaces any old one outright. For an existing id, the map keeps
            // the entry in its original position in the order.
            data.drops = message.drops;
            CaseStorage.CASES.put(data.id, data);
            CaseStorage.save();
            return null;
        }
    }
}
