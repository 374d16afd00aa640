// Stand-in for the host (Forge): a mod's network channel in the integrated game. Each message is
// written to a real ByteBuf (discriminator byte, then toBytes), read back into a new instance by
// its discriminator and handed to a new handler on the receiving side; a non-null reply goes back
// to the client the same way.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

public class SimpleNetworkWrapper
{
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<String, Class<?>> handlers = new HashMap<>();

    public SimpleNetworkWrapper(String channelName)
    {}

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side)
    {
        discriminators.put(type, discriminator);
        types.put(discriminator, type);
        handlers.put(side + "" + discriminator, handler);
    }

    public void sendToServer(IMessage message)
    {
        deliver(message, Side.SERVER);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(IMessage message, Side side)
    {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        int discriminator = buf.readByte();
        try
        {
            IMessage received = types.get(discriminator).newInstance();
            received.fromBytes(buf);
            // A new handler for each message here; Forge makes one handler for each registration.
            IMessageHandler handler = (IMessageHandler) handlers.get(side + "" + discriminator).newInstance();
            // Handled at once on the sender's thread, unlike Forge, which handles messages on its
            // network thread.
            IMessage reply = handler.onMessage(received, new MessageContext(side == Side.SERVER ? Minecraft.func_71410_x().serverConnection : null, side));
            if (reply != null)
            {
                deliver(reply, Side.CLIENT);
            }
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }
}
