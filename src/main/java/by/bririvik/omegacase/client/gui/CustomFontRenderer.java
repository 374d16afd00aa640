package by.bririvik.omegacase.client.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

/**
 * Draws text in a CustomFont. No font files ship with the mod, so the game's font is drawn in
 * white, § colour codes kept, scaled so that a font of size N is about N/2 GUI pixels tall (the
 * game's line is 9 pixels).
 */
public class CustomFontRenderer
{
    private static float scale(CustomFont font)
    {
        // Example: size 18 gives scale 1.0, the game's own 9-pixel line; size 36 gives 2.0, an
        // 18-pixel line.
        return font.size / 18.0f;
    }

    public static void drawString(String text, int x, int y, CustomFont font)
    {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, 0);
        GL11.glScaled(scale(font), scale(font), 1);
        // Drawn white so that § colour codes in the text set the colour.
        Minecraft.func_71410_x().field_71466_p.func_78276_b(text, 0, 0, 0xFFFFFF);
        GL11.glPopMatrix();
    }

    public static int getStringWidth(CustomFont font, String text)
    {
        // The int cast drops the fraction, so a scaled width rounds down.
        return (int) (Minecraft.func_71410_x().field_71466_p.func_78256_a(text) * scale(font));
    }
}
