// Stand-in for the host (Minecraft 1.7.10): a one-line text box. A click focuses it when inside and
// unfocuses it otherwise; while focused, Backspace (14) deletes the last character and a printable
// character is appended within the length limit.
package net.minecraft.client.gui;

public class GuiTextField
{
    private final FontRenderer font;
    public int field_146209_f;
    public int field_146210_g;
    private final int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private boolean background = true;
    private boolean focused;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height)
    {
        this.font = font;
        this.field_146209_f = x;
        this.field_146210_g = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Unlike the game, a lower limit here does not cut text already in the box.
     */
    public void func_146203_f(int length)
    {
        maxLength = length;
    }

    public void func_146185_a(boolean enable)
    {
        background = enable;
    }

    public void func_146178_a()
    {}

    public void func_146194_f()
    {
        int x = background ? field_146209_f + 4 : field_146209_f;
        int y = background ? field_146210_g + (height - 8) / 2 : field_146210_g;
        font.func_78276_b(text, x, y, 0xE0E0E0);
    }

    /**
     * Returns true for any key while focused; the game returns false for keys it ignores.
     */
    public boolean func_146201_a(char typedChar, int keyCode)
    {
        if (!focused)
        {
            return false;
        }
        if (keyCode == 14)
        {
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        }
        else if (typedChar >= ' ' && typedChar != 127 && typedChar != '§' && text.length() < maxLength)
        {
            text += typedChar;
        }
        return true;
    }

    public void func_146192_a(int x, int y, int button)
    {
        focused = x >= field_146209_f && x < field_146209_f + width && y >= field_146210_g && y < field_146210_g + height;
    }

    public void func_146180_a(String text)
    {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String func_146179_b()
    {
        return text;
    }
}
