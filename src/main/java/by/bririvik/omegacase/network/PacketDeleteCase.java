/*
 * Client-to-server request naming a case id to delete. The handler removes that entry from
 * CaseStorage.CASES and rewrites the case base file. An id that is not in the map leaves the map
 * unchanged, but the file is still saved.
 */
package by.bririvik.omegacase.network;

import by.bririvik.omegacase.common.CaseStorage;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketDeleteCase implements IMessage
{
    private String id;

    /**
     * Empty constructor for the network layer, which fills the id through fromBytes.
     */
    public PacketDeleteCase()
    {}

    public PacketDeleteCase(String id)
    {
        this.id = id;
    }

    @Override public void fromBytes(ByteBuf buf)
    {
        this.id = ByteBufUtils.readUTF8String(buf);
    }

    @Override public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeUTF8String(buf, this.id);
    }

    public static class Handler implements IMessageHandler<PacketDeleteCase, IMessage>
    {
        /**
         * Removes the case and saves the case base.
         */
        @Override public IMessage onMessage(PacketDeleteCase msg, MessageContext ctx)
        {
            CaseStorage.CASES.remove(msg.id);
            CaseStorage.save();
            return null;
        }
    }
}
