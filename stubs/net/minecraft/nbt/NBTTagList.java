// Stand-in for the host (Minecraft 1.7.10): a list NBT tag whose elements share one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
    private final List<NBTBase> elements = new ArrayList<>();
    byte elementType;

    public NBTTagList()
    {
        super(9, null);
    }

    /**
     * Takes a tag of any type and adopts it as the list's type; the game skips one unlike the
     * first tag added.
     */
    public void func_74742_a(NBTBase tag)
    {
        elementType = tag.type;
        elements.add(tag);
    }

    public int func_74745_c()
    {
        return elements.size();
    }

    public NBTTagCompound func_150305_b(int index)
    {
        NBTBase tag = index >= 0 && index < elements.size() ? elements.get(index) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    @Override void write(DataOutput out) throws IOException
    {
        out.writeByte(elementType);
        out.writeInt(elements.size());
        for (NBTBase element : elements)
        {
            element.write(out);
        }
    }

    static NBTTagList read(DataInput in) throws IOException
    {
        NBTTagList list = new NBTTagList();
        byte type = in.readByte();
        for (int count = in.readInt(); count > 0; count--)
        {
            list.func_74742_a(NBTBase.read(type, in));
        }
        return list;
    }
}
