// Stand-in for the host (Minecraft 1.7.10): a player's 36 inventory slots, stacks of at most 64.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer
{
    public final ItemStack[] field_70462_a = new ItemStack[36];

    /** Tops up stacks of the same item and damage first, then fills empty slots; true when all of it fits. */
    public boolean func_70441_a(ItemStack stack)
    {
        for (int pass = 0; pass < 2; pass++)
        {
            for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++)
            {
                ItemStack slot = field_70462_a[i];
                if (slot == null && pass == 1)
                {
                    slot = field_70462_a[i] = new ItemStack(stack.func_77973_b(), 0, stack.damage);
                }
                if (slot != null && slot.func_77973_b() == stack.func_77973_b() && slot.damage == stack.damage)
                {
                    // Unlike the game, every item stacks to 64 and tags are not compared.
                    int moved = Math.min(64 - slot.field_77994_a, stack.field_77994_a);
                    slot.field_77994_a += moved;
                    stack.field_77994_a -= moved;
                }
            }
        }
        return stack.field_77994_a == 0;
    }
}
