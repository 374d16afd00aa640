// Stand-in for the host (Minecraft 1.7.10): a stack of items, saved to NBT as id (short), Count
// (byte), Damage (short) and tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack
{
    private final Item item;
    public int field_77994_a;
    public final int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item)
    {
        this(item, 1);
    }

    public ItemStack(Item item, int size)
    {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage)
    {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public Item func_77973_b()
    {
        return item;
    }

    /**
     * Ignores any custom name in the tag, which the game's version returns in place of the item's
     * name.
     */
    public String func_82833_r()
    {
        return item.displayName;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt)
    {
        nbt.setShort("id", (short) Item.field_150901_e.getIDForObject(item));
        nbt.setByte("Count", (byte) field_77994_a);
        nbt.setShort("Damage", (short) damage);
        if (tag != null)
        {
            nbt.func_74782_a("tag", tag);
        }
        return nbt;
    }

    public static ItemStack func_77949_a(NBTTagCompound nbt)
    {
        Item item = Item.func_150899_d(nbt.func_74762_e("id"));
        if (item == null)
        {
            return null;
        }
        ItemStack stack = new ItemStack(item, nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"));
        if (nbt.func_74764_b("tag"))
        {
            stack.tag = nbt.getCompoundTag("tag");
        }
        return stack;
    }

    public void func_77982_d(NBTTagCompound tag)
    {
        this.tag = tag;
    }
}
