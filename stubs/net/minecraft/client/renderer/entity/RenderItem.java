// Stand-in for the host (Minecraft 1.7.10): draws an item in a GUI by reporting its name and stack size.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class RenderItem
{
    public float field_77023_b;

    public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y)
    {
        if (stack != null)
        {
            // The game draws no count here.
            Minecraft.func_71410_x().report("item " + stack.func_82833_r() + " x" + stack.field_77994_a, x, y);
        }
    }
}
