// Stand-in for the host (Minecraft 1.7.10): an NBT tag in the game's binary layout. A plain tag
// holds one number (types 1 to 6: byte, short, int, long, float, double) or a string (type 8);
// compound (10) and list (9) tags extend it.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTBase
{
    final byte type;
    final Object value;

    NBTBase(int type, Object value)
    {
        this.type = (byte) type;
        this.value = value;
    }

    void write(DataOutput out) throws IOException
    {
        Number number = value instanceof Number ? (Number) value : null;
        switch (type)
        {
            case 1: out.writeByte(number.byteValue()); break;
            case 2: out.writeShort(number.shortValue()); break;
            case 3: out.writeInt(number.intValue()); break;
            case 4: out.writeLong(number.longValue()); break;
            case 5: out.writeFloat(number.floatValue()); break;
            case 6: out.writeDouble(number.doubleValue()); break;
            default: out.writeUTF((String) value);
        }
    }

    static NBTBase read(byte type, DataInput in) throws IOException
    {
        switch (type)
        {
            case 1: return new NBTBase(type, in.readByte());
            case 2: return new NBTBase(type, in.readShort());
            case 3: return new NBTBase(type, in.readInt());
            case 4: return new NBTBase(type, in.readLong());
            case 5: return new NBTBase(type, in.readFloat());
            case 6: return new NBTBase(type, in.readDouble());
            case 8: return new NBTBase(type, in.readUTF());
            case 9: return NBTTagList.read(in);
            case 10: return NBTTagCompound.read(in);
            // Byte and int arrays (7 and 11) are rejected here; the game reads them.
            default: throw new IOException("Unsupported NBT tag type " + type);
        }
    }
}
