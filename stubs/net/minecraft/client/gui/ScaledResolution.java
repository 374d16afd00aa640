// Stand-in for the host (Minecraft 1.7.10): the GUI scale, the largest that leaves at least 320x240 GUI pixels.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
    private int scaleFactor = 1;
    private final int width;
    private final int height;

    public ScaledResolution(Minecraft minecraft, int displayWidth, int displayHeight)
    {
        // The game also caps this factor at the GUI scale option.
        while (displayWidth / (scaleFactor + 1) >= 320 && displayHeight / (scaleFactor + 1) >= 240)
        {
            scaleFactor++;
        }
        width = (displayWidth + scaleFactor - 1) / scaleFactor;
        height = (displayHeight + scaleFactor - 1) / scaleFactor;
    }

    public int func_78326_a()
    {
        return width;
    }

    public int func_78328_b()
    {
        return height;
    }

    public int func_78325_e()
    {
        return scaleFactor;
    }
}
