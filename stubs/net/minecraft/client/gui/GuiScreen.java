// Stand-in for the host (Minecraft 1.7.10): a screen, with the input path the game drives.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui
{
    protected Minecraft field_146297_k;
    protected FontRenderer field_146289_q;
    public int field_146294_l;
    public int field_146295_m;

    /** Sets the game, font and GUI size, then lays the screen out. */
    public void func_146280_a(Minecraft minecraft, int width, int height)
    {
        field_146297_k = minecraft;
        field_146289_q = minecraft.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_()
    {}

    public void func_73876_c()
    {}

    public boolean func_73868_f()
    {
        return true;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {}

    public void func_146276_q_()
    {}

    protected void func_73869_a(char typedChar, int keyCode)
    {
        if (keyCode == 1)
        {
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int button)
    {}

    /** Reads the mouse event, in display pixels from the bottom left, and passes a click on in GUI pixels. */
    public void func_146274_d()
    {
        int x = Mouse.eventX * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.eventY * field_146295_m / field_146297_k.field_71440_d - 1;
        // Only a press is passed on here; the game also passes releases and drags to the screen.
        if (Mouse.eventButton >= 0)
        {
            func_73864_a(x, y, Mouse.eventButton);
        }
    }

    /** Reads the keyboard event and passes it on. */
    public void func_146282_l()
    {
        func_73869_a(Keyboard.eventCharacter, Keyboard.eventKey);
    }

    protected void func_146283_a(List<String> lines, int x, int y)
    {
        for (int i = 0; i < lines.size(); i++)
        {
            field_146289_q.func_78276_b(lines.get(i), x + 12, y - 12 + i * 10, -1);
        }
    }

    public static boolean func_146271_m()
    {
        // The game checks the Command keys instead on a Mac.
        return Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157);
    }

    public static boolean func_146272_n()
    {
        return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
    }
}
