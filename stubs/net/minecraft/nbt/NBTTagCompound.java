// Stand-in for the host (Minecraft 1.7.10): a compound NBT tag; a missing or mistyped key reads
// as "", 0 or an empty list.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
    /**
     * Keeps insertion order, so keys are written in the order set; the game's compound keeps them
     * in a HashMap with no such order.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    public NBTTagCompound()
    {
        super(10, null);
    }

    public void func_74782_a(String key, NBTBase tag)
    {
        tags.put(key, tag);
    }

    public void func_74778_a(String key, String value)
    {
        tags.put(key, new NBTBase(8, value));
    }

    public void func_74768_a(String key, int value)
    {
        tags.put(key, new NBTBase(3, value));
    }

    public void func_74780_a(String key, double value)
    {
        tags.put(key, new NBTBase(6, value));
    }

    public void setShort(String key, short value)
    {
        tags.put(key, new NBTBase(2, value));
    }

    public void setByte(String key, byte value)
    {
        tags.put(key, new NBTBase(1, value));
    }

    public boolean func_74764_b(String key)
    {
        return tags.containsKey(key);
    }

    public String func_74779_i(String key)
    {
        NBTBase tag = tags.get(key);
        return tag != null && tag.type == 8 ? (String) tag.value : "";
    }

    public int func_74762_e(String key)
    {
        NBTBase tag = tags.get(key);
        return tag != null && tag.value instanceof Number ? ((Number) tag.value).intValue() : 0;
    }

    public double func_74769_h(String key)
    {
        NBTBase tag = tags.get(key);
        return tag != null && tag.value instanceof Number ? ((Number) tag.value).doubleValue() : 0;
    }

    public NBTTagCompound getCompoundTag(String key)
    {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type)
    {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagList && ((NBTTagList) tag).elementType == type ? (NBTTagList) tag : new NBTTagList();
    }

    @Override void write(DataOutput out) throws IOException
    {
        for (Map.Entry<String, NBTBase> entry : tags.entrySet())
        {
            out.writeByte(entry.getValue().type);
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
        out.writeByte(0);
    }

    static NBTTagCompound read(DataInput in) throws IOException
    {
        NBTTagCompound compound = new NBTTagCompound();
        for (byte type; (type = in.readByte()) != 0; )
        {
            String key = in.readUTF();
            compound.tags.put(key, NBTBase.read(type, in));
        }
        return compound;
    }
}
