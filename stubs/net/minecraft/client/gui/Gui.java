// Stand-in for the host (Minecraft 1.7.10): the base of screens; rectangles are not drawn here.
package net.minecraft.client.gui;

public class Gui
{
    public static void func_73734_a(int left, int top, int right, int bottom, int color)
    {}
}
