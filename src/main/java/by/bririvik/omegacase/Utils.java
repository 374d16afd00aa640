/*
 * Client helpers for the case GUI: item rendering, textured quads, sounds, reading a stack from a
 * stream, text-field key handling with paste, and Russian plurals. Every item render shares one
 * static RenderItem. Calls to renderItemInGui belong between pushGuiItemRender and
 * popGuiItemRender, which turn blend, normal rescaling and lighting on and then off again.
 */
package by.bririvik.omegacase;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class Utils {

    public static final RenderItem itemRenderer = new RenderItem();
    
    public static String[] money = new String[] { "рубль", "рубля", "рублей" };
    public static String[] money2 = new String[] { "рубль", "рубля", "рублей" };
    
    public static void pushGuiItemRender() {
        itemRenderer.field_77023_b = 0.0f;
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        RenderHelper.func_74520_c();
    }

    public static void renderItemInGui(ItemStack item, int x, int y) {
        itemRenderer.func_82406_b(Minecraft.func_71410_x().field_71466_p, Minecraft.func_71410_x().func_110434_K(), item, x, y);
    }

    public static void renderItemInGuiScaled(ItemStack item, int x, int y, float scale) {
        // Only the coordinates are divided, with fractions dropped: x=100 at scale 2.0 becomes 50.
        // No GL scaling happens here.
        renderItemInGui(item, (int)(x / scale), (int)(y / scale));
    }

    public static void popGuiItemRender() {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.func_74518_a();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glDisable(GL11.GL_BLEND);
    }

    public static void playSound(String sound) {
        // The name gets a fixed domain and prefix, so "spin" becomes cabinet:roulette.spin.
        Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("cabinet:roulette." + sound), 1.0f));
    }

    public static void draw(double x, double y, double w, double h) {
        draw(x, y, w, h, 0.0, 1.0, 0.0, 1.0);
    }

    /**
     * Vertices run bottom-left, bottom-right, top-right, top-left with y growing downward, so v2
     * lands on the bottom edge and v1 on the top. Blending is on only for this draw.
     */
    public static void draw(double x, double y, double w, double h, double u1, double u2, double v1, double v2) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        Tessellator ins = Tessellator.field_78398_a;
        ins.func_78382_b();
        ins.func_78374_a(x, y + h, 0.0, u1, v2);
        ins.func_78374_a(x + w, y + h, 0.0, u2, v2);
        ins.func_78374_a(x + w, y, 0.0, u2, v1);
        ins.func_78374_a(x, y, 0.0, u1, v1);
        ins.func_78381_a();
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Texture offsets are pixels in a 256-pixel sheet, so u=16 and uw=32 give 0.0625 to 0.1875.
     * The colour is reset to opaque white first.
     */
    public static void drawAtlas(double x, double y, double w, double h, double u, double v, double uw, double vh) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        Tessellator ins = Tessellator.field_78398_a;
        ins.func_78382_b();
        ins.func_78374_a(x, y + h, 0.0, u / 256.0, (v + vh) / 256.0);
        ins.func_78374_a(x + w, y + h, 0.0, (u + uw) / 256.0, (v + vh) / 256.0);
        ins.func_78374_a(x + w, y, 0.0, (u + uw) / 256.0, v / 256.0);
        ins.func_78374_a(x, y, 0.0, u / 256.0, v / 256.0);
        ins.func_78381_a();
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Fields are read in a fixed order: int id, short damage, int amount, a boolean flag, then the
     * tag as UTF text. The writer must match this order and these types.
     */
    public static ItemStack getStack(ObjectInputStream stream) {
        try {
            int id = stream.readInt();
            short damage = stream.readShort();
            int amount = stream.readInt();
            boolean hasTag = stream.readBoolean();
            String nbtString = hasTag ? stream.readUTF() : null;
            Item item = Item.func_150899_d(id);
            if (item != null) {
                ItemStack stack = new ItemStack(item, amount, damage);
                // The text is parsed twice, first to check that it yields a compound and then to
                // attach it. Other tag types leave the stack without a tag.
                if (nbtString != null && JsonToNBT.func_150315_a(nbtString) instanceof NBTTagCompound) {
                    stack.func_77982_d((NBTTagCompound)JsonToNBT.func_150315_a(nbtString));
                }
                return stack;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read errors and unknown ids both end here with a stack of item id 2, so the result is
        // never null.
        return new ItemStack(Item.func_150899_d(2));
    }

    public static String keyType(char typedChar, int key, String value, String regex, int len) {
        if (value == null) {
            value = "";
        }
        if (key == Keyboard.KEY_V && Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
            String text = getClipboardContents();
            for (int i = 0; i < text.length(); ++i) {
                // Each pasted character is fed back through this method, so the regex and length
                // limit apply per character; each goes with no key code, so a pasted V starts no new paste.
                value = keyType(text.charAt(i), 0, value, regex, len);
            }
        }
        else if (key == Keyboard.KEY_BACK) {
            // If the first check holds, the value is cleared. If the second holds, the value is
            // cut to just after its last space, or emptied when it has no space or starts with
            // one. One more character is then removed, so "abc def" becomes "abc " and then "abc".
            if (GuiScreen.func_146271_m()) {
                value = "";
            }
            if (GuiScreen.func_146272_n()) {
                value = (value.contains(" ") && !value.startsWith(" ")) ? value.substring(0, value.lastIndexOf(" ") + 1) : "";
            }
            if (value.length() > 0) {
                value = value.substring(0, value.length() - 1);
            }
        }
        else if (value.length() < len && (regex == null || Pattern.compile(regex).matcher(String.valueOf(typedChar)).matches())) {
            value += String.valueOf(typedChar);
        }
        if (value == null) {
            value = "";
        }
        return value;
    }

    public static String getClipboardContents() {
        String result = "";
        Transferable cont = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
        // The result is empty when the clipboard holds no text or reading it fails.
        if (cont != null && cont.isDataFlavorSupported(DataFlavor.stringFlavor)) {
            try {
                result = (String)cont.getTransferData(DataFlavor.stringFlavor);
            } catch (IOException | UnsupportedFlavorException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    // Picks the Russian plural form: forms = {one, few, many}
    public static String plurals(double n, String[] forms) {
        // Whole numbers print as ints, so 5.0 shows as "5", while 2.5 keeps its decimal.
        Number text = n;
        if (Math.ceil(n) == Math.floor(n)) {
            text = (int)n;
        }
        if (n == 0.0) {
            return text + " " + forms[2];
        }
        // Only the last two digits matter. For example, 21 gives "21 рубль", 12 gives "12 рублей",
        // and 2.5 has last digit 2 and gives "2.5 рубля".
        n = Math.abs(n) % 100.0;
        int n2 = (int)(n % 10.0);
        if (n > 10.0 && n < 20.0) {
            return text + " " + forms[2];
        }
        if (n2 > 1 && n2 < 5) {
            return text + " " + forms[1];
        }
        if (n2 == 1) {
            return text + " " + forms[0];
        }
        return text + " " + forms[2];
    }
}
