// Stand-in for the host (Minecraft 1.7.10): an item type; the registry holds a few vanilla items
// under their 1.7.10 names and numeric ids.
package net.minecraft.item;

import net.minecraft.util.RegistryNamespaced;

public class Item
{
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

    static
    {
        String[] items = "1 stone 2 grass 3 dirt 4 cobblestone 54 chest 57 diamond_block 260 apple 264 diamond 265 iron_ingot 266 gold_ingot 276 diamond_sword 322 golden_apple 388 emerald".split(" ");
        for (int i = 0; i < items.length; i += 2)
        {
            field_150901_e.register(Integer.parseInt(items[i]), "minecraft:" + items[i + 1], new Item(items[i + 1]));
        }
    }

    /** The English name, such as "Iron Ingot" for iron_ingot. */
    public final String displayName;

    private Item(String name)
    {
        StringBuilder words = new StringBuilder();
        for (String word : name.split("_"))
        {
            words.append(words.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        displayName = words.toString();
    }

    public static Item func_150899_d(int id)
    {
        return (Item) field_150901_e.getObjectById(id);
    }
}
