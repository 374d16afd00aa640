/*
 * Server-to-client reply to PacketOpenCase carrying the rolled item id, count and rarity ordinal.
 * The client handler turns these back into an ItemStack and a CaseRarity and calls startRolling,
 * but only when the screen shown is a GuiCaseSelect. On any other screen the result is dropped.
 */
package by.bririvik.omegacase.network;

import by.bririvik.omegacase.client.gui.GuiCaseSelect;
import by.bririvik.omegacase.common.CaseRarity;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class PacketCaseResult implements IMessage
{
    String itemId;
    int amount;
    int rarityOrdinal;

    /**
     * No-argument constructor so the network layer can create an instance before fromBytes fills
     * it.
     */
    public PacketCaseResult()
    {}

    public PacketCaseResult(String itemId, int amount, int rarityOrdinal)
    {
        this.itemId = itemId;
        this.amount = amount;
        this.rarityOrdinal = rarityOrdinal;
    }

    @Override public void fromBytes(ByteBuf buf)
    {
        itemId = ByteBufUtils.readUTF8String(buf);
        amount = buf.readInt();
        rarityOrdinal = buf.readInt();
    }

    @Override public void toBytes(ByteBuf buf)
    {
        // A null id is written as an empty string, so fromBytes reads "" back.
        ByteBufUtils.writeUTF8String(buf, itemId != null ? itemId : "");
        buf.writeInt(amount);
        buf.writeInt(rarityOrdinal);
    }

    public static class Handler implements IMessageHandler<PacketCaseResult, IMessage>
    {
        @Override public IMessage onMessage(PacketCaseResult msg, MessageContext ctx)
        {
            Minecraft minecraft = Minecraft.func_71410_x();
            // The screen check and startRolling run inside the callback passed to func_152344_a,
            // not directly in the handler.
            minecraft.func_152344_a(() ->
            {
                GuiScreen current = minecraft.field_71462_r;
                if (current instanceof GuiCaseSelect)
                {
                    Item item = (Item) Item.field_150901_e.func_82594_a(msg.itemId);
                    if (item != null)
                    {
                        // The ordinal must be a valid index into CaseRarity.values(); the server
                        // produces it from drop.rarity.ordinal().
                        CaseRarity rarity = CaseRarity.values()[msg.rarityOrdinal];
                        ((GuiCaseSelect) current).startRolling(new ItemStack(item, msg.amount), rarity);
                    }
                }
            });
            return null;
        }
    }
}
