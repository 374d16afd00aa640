// Stand-in for the host (Minecraft 1.7.10): the game's font, six GUI pixels a character; § and
// its code character take no room. Drawing reports the text.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer
{
    public int func_78256_a(String text)
    {
        int width = 0;
        for (int i = 0; i < text.length(); i++)
        {
            if (text.charAt(i) == '§')
            {
                i++;
            }
            else
            {
                // Minecraft's own character widths vary, so text widths seen in tests hold only
                // with this stub.
                width += 6;
            }
        }
        return width;
    }

    public int func_78276_b(String text, int x, int y, int color)
    {
        if (!text.isEmpty())
        {
            Minecraft.func_71410_x().report("text \"" + text + "\"", x, y);
        }
        return x + func_78256_a(text);
    }
}
