/*
 * Client-to-server message with an item id and an amount. The handler looks up the id and, when it
 * resolves to an Item, adds a new stack of that amount to the sender's inventory. Nothing is sent
 * back.
 */
package by.bririvik.omegacase.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class PacketGetReward implements IMessage
{
    String itemId;
    int amount;

    /**
     * No-argument constructor for the network layer, which fills the fields through fromBytes.
     */
    public PacketGetReward()
    {}

    public PacketGetReward(String id, int amt)
    {
        itemId = id;
        amount = amt;
    }

    @Override public void fromBytes(ByteBuf buf)
    {
        itemId = ByteBufUtils.readUTF8String(buf);
        // Fields are read in the order toBytes writes them: the id string, then the int amount.
        amount = buf.readInt();
    }

    @Override public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeUTF8String(buf, itemId);
        buf.writeInt(amount);
    }

    public static class Handler implements IMessageHandler<PacketGetReward, IMessage>
    {
        /**
         * Gives the item to the sending player; an unknown item id gives nothing.
         */
        @Override public IMessage onMessage(PacketGetReward msg, MessageContext ctx)
        {
            Item item = (Item) Item.field_150901_e.func_82594_a(msg.itemId);
            if (item != null)
            {
                ctx.getServerHandler().field_147369_b.field_71071_by.func_70441_a(new ItemStack(item, msg.amount));
            }
            return null;
        }
    }
}
