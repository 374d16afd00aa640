/*
 * Pairs a font name with a size, and builds five shared instances in the static block;
 * getFontHeight reports the stored size as the height.
 */
package by.bririvik.omegacase.client.gui;

public class CustomFont
{
    public static CustomFont hud, hudbold, RexBold, main, out;
    static
    {
        hud = new CustomFont("hud", 17);
        hudbold = new CustomFont("hudbold", 15);
        RexBold = new CustomFont("RexBold", 45);
        main = new CustomFont("main", 15);
        out = new CustomFont("out", 15);
    }

    public final String font;
    public final int size;

    public CustomFont(String font, int size)
    {
        this.font = font;
        this.size = size;
    }

    public int getFontHeight()
    {
        return size;
    }
}
