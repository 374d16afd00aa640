package by.bririvik.omegacase.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * Message naming the case to open by its id.
 */
public class PacketOpenCase implements IMessage
{
    private String caseId;

    public PacketOpenCase()
    {}

    public PacketOpenCase(String caseId)
    {
        this.caseId = caseId;
    }

    @Override public void fromBytes(ByteBuf buf)
    {
        this.caseId = ByteBufUtils.readUTF8String(buf);
    }

    @Override public void toBytes(ByteBuf buf)
    {
        // caseId must be non-null when this is sent.
        ByteBufUtils.writeUTF8String(buf, this.caseId);
    }

    public static class Handler implements IMessageHandler<PacketOpenCase, IMessage>
    {
        /**
         * The handler takes no action and sends no reply.
         */
        @Override public IMessage onMessage(PacketOpenCase message, MessageContext ctx)
        {
            return null;
        }
    }
}
