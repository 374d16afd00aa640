// Stand-in for the host (Minecraft 1.7.10): a compound NBT tag as gzip data, the root written as an
// unnamed compound.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
    public static void func_74799_a(NBTTagCompound tag, OutputStream out) throws IOException
    {
        try (DataOutputStream data = new DataOutputStream(new GZIPOutputStream(out)))
        {
            data.writeByte(10);
            data.writeUTF("");
            tag.write(data);
        }
    }

    public static NBTTagCompound func_74796_a(InputStream in) throws IOException
    {
        try (DataInputStream data = new DataInputStream(new GZIPInputStream(in)))
        {
            if (data.readByte() != 10)
            {
                throw new IOException("Root tag must be a named compound tag");
            }
            data.readUTF();
            return NBTTagCompound.read(data);
        }
    }
}
