// Stand-in for the host (Forge): writes strings (varint length, then UTF-8) and NBT compounds
// (short length, then gzip NBT; -1 for null) to a ByteBuf.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils
{
    public static void writeUTF8String(ByteBuf to, String string)
    {
        // No length check here, unlike Forge, which rejects strings of 32767 or more UTF-8 bytes;
        // the varint loop writes any length.
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        for (; (length & ~0x7F) != 0; length >>>= 7)
        {
            to.writeByte(length & 0x7F | 0x80);
        }
        to.writeByte(length);
        to.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf from)
    {
        int length = 0;
        int read;
        int shift = 0;
        do
        {
            read = from.readByte();
            length |= (read & 0x7F) << shift;
            shift += 7;
        }
        while ((read & 0x80) != 0);
        return from.readBytes(length).toString(StandardCharsets.UTF_8);
    }

    public static void writeTag(ByteBuf to, NBTTagCompound tag)
    {
        if (tag == null)
        {
            to.writeShort(-1);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            CompressedStreamTools.func_74799_a(tag, out);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        to.writeShort(out.size());
        to.writeBytes(out.toByteArray());
    }

    public static NBTTagCompound readTag(ByteBuf from)
    {
        short length = from.readShort();
        if (length < 0)
        {
            return null;
        }
        byte[] bytes = new byte[length];
        from.readBytes(bytes);
        try
        {
            return CompressedStreamTools.func_74796_a(new ByteArrayInputStream(bytes));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
