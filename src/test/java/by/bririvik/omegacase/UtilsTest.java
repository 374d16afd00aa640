/*
 * Checks Utils' text helpers and item reading: Russian plural forms of the money word, the
 * key-typing filter, and ItemStack decoding from a serialized stream, including the fallback for
 * an unknown item id.
 */
package by.bririvik.omegacase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

public class UtilsTest
{
    @Test public void textHelpers() throws Exception
    {
        // 1 and 21 take the singular form, 2 the few-form, and 5, 11 and 0 the many-form; a
        // fraction such as 2.5 takes the few-form.
        assertEquals("1 рубль", Utils.plurals(1, Utils.money));
        assertEquals("2 рубля", Utils.plurals(2, Utils.money));
        assertEquals("5 рублей", Utils.plurals(5, Utils.money));
        assertEquals("11 рублей", Utils.plurals(11, Utils.money));
        assertEquals("21 рубль", Utils.plurals(21, Utils.money));
        assertEquals("0 рублей", Utils.plurals(0, Utils.money));
        assertEquals("2.5 рубля", Utils.plurals(2.5, Utils.money));

        // Key code 14 is Backspace in LWJGL and drops the last character; a character is refused
        // if it fails the pattern or the text is already past the limit (3 against 2).
        assertEquals("ab", Utils.keyType('\0', 14, "abc", null, 10));
        assertEquals("ab7", Utils.keyType('7', 8, "ab", "[0-9]", 10));
        assertEquals("ab", Utils.keyType('x', 45, "ab", "[0-9]", 10));
        assertEquals("abc", Utils.keyType('d', 32, "abc", null, 2));

        ItemStack diamonds = Utils.getStack(stream(264, "{display:{Name:\"Prize\"}}"));
        assertEquals("Diamond", diamonds.func_82833_r());
        assertEquals(5, diamonds.field_77994_a);
        assertTrue(diamonds.func_77955_b(new NBTTagCompound()).func_74764_b("tag"));
        ItemStack unknown = Utils.getStack(stream(9999, null));
        assertEquals("Grass", unknown.func_82833_r());
        assertEquals(1, unknown.field_77994_a);
    }

    /**
     * Field order: item id, a zero damage short, count 5, a flag for NBT, then the NBT text only
     * when the flag is set.
     */
    private static ObjectInputStream stream(int id, String nbt) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeInt(id);
            out.writeShort(0);
            out.writeInt(5);
            out.writeBoolean(nbt != null);
            if (nbt != null) out.writeUTF(nbt);
        }
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }
}
