/*
 * Converts item stacks to and from Base64 text. itemTo64 writes the stack into a new compound tag,
 * compresses it into a byte buffer and encodes it; itemFrom64 reverses those steps. Bad input
 * gives an empty result instead of an exception.
 */
package by.bririvik.omegacase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

import org.apache.commons.codec.binary.Base64;

public class ItemUtils {

    public static String itemTo64(ItemStack item) {
        // A null stack or a stack without an item gives an empty string, and itemFrom64 maps that
        // back to null.
        if (item == null || item.func_77973_b() == null) return "";
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            NBTTagCompound tag = new NBTTagCompound();
            item.func_77955_b(tag);
            CompressedStreamTools.func_74799_a(tag, out);
            return Base64.encodeBase64String(out.toByteArray());
        } catch (Exception e) {
            System.err.println("[OmegaCore] Ошибка при конвертации предмета в Base64: " + e.getMessage());
            return "";
        }
    }

    public static ItemStack itemFrom64(String base) {
        if (base == null || base.isEmpty()) return null;
        try {
            byte[] array = Base64.decodeBase64(base);
            NBTTagCompound nbt = CompressedStreamTools.func_74796_a(new ByteArrayInputStream(array));
            return ItemStack.func_77949_a(nbt);
        } catch (Exception e) {
            return null;
        }
    }
}
