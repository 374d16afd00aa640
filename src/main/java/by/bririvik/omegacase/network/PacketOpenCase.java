/*
 * Client-to-server request to open one case by id. The server handler rolls a drop with
 * CaseData.getRandomDrop and returns it as a PacketCaseResult, which the network layer sends back
 * to the same client.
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
        ByteBufUtils.writeUTF8String(buf, this.caseId);
    }

    public static class Handler implements IMessageHandler<PacketOpenCase, IMessage>
    {
        /**
         * Rolls the case on the server; an unknown id, or a case with no drops, gets no reply.
         */
        @Override public IMessage onMessage(PacketOpenCase message, MessageContext ctx)
        {
            CaseData data = CaseStorage.CASES.get(message.caseId);
            CaseContent drop = data != null ? data.getRandomDrop() : null;
            if (drop == null) return null;
            // Only the id, the amount and the rarity ordinal are sent; the drop's nbtBase64 is
            // not, so the client rebuilds a plain stack from the id.
            return new PacketCaseResult(drop.itemId, drop.amount, drop.rarity.ordinal());
        }
    }
}
