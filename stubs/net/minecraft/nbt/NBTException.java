// Stand-in for the host (Minecraft 1.7.10): bad NBT text.
package net.minecraft.nbt;

public class NBTException extends Exception
{
    public NBTException(String message)
    {
        super(message);
    }
}
