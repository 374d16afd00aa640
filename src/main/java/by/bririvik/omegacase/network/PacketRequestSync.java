/*
 * Empty client-to-server message that asks for the case list. ClientSyncHandler sends it shortly
 * after connecting, and the server answers with a PacketSyncCases built from CaseStorage.CASES.
 */
package by.bririvik.omegacase.network;

import by.bririvik.omegacase.common.CaseStorage;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketRequestSync implements IMessage
{
    public PacketRequestSync()
    {}

    /**
     * There is nothing to read or write, because the message type alone is the request.
     */
    @Override public void fromBytes(ByteBuf buf)
    {}

    @Override public void toBytes(ByteBuf buf)
    {}

    public static class Handler implements IMessageHandler<PacketRequestSync, IMessage>
    {
        /**
         * Replies with the server's whole case map.
         */
        @Override public IMessage onMessage(PacketRequestSync message, MessageContext ctx)
        {
            return new PacketSyncCases(CaseStorage.CASES);
        }
    }
}
