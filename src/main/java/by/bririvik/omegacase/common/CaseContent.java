/*
 * Describes one possible case drop: an item id, a count, a roll weight and a rarity, plus an
 * optional Base64 NBT form that getStack prefers over the id. writeToNBT and readFromNBT move it
 * through an NBTTagCompound under the same keys, so the two must change together.
 */
package by.bririvik.omegacase.common;

import by.bririvik.omegacase.ItemUtils;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class CaseContent
{
    public String itemId;
    public int amount;
    public double chance;
    public CaseRarity rarity;

    public String nbtBase64;

    public CaseContent(String itemId, int amount, double chance, CaseRarity rarity)
    {
        this.itemId = itemId;
        this.amount = amount;
        this.chance = chance;
        // A null rarity falls back to COMMON, so writeToNBT can call ordinal() without a check.
        this.rarity = (rarity != null) ? rarity : CaseRarity.COMMON;
    }

    public ItemStack getStack()
    {
        if (nbtBase64 != null && !nbtBase64.isEmpty())
        {
            return ItemUtils.itemFrom64(nbtBase64);
        }
        Item item = (Item) Item.field_150901_e.func_82594_a(itemId);
        if (item == null) return null;
        return new ItemStack(item, amount);
    }

    public void writeToNBT(NBTTagCompound tag)
    {
        tag.func_74778_a("id", itemId);
        tag.func_74768_a("count", amount);
        tag.func_74780_a("chance", chance);
        tag.func_74768_a("rarity", rarity.ordinal());

        if (nbtBase64 != null) tag.func_74778_a("nbt", nbtBase64);
    }

    public void readFromNBT(NBTTagCompound tag)
    {
        this.itemId = tag.func_74779_i("id");
        this.amount = tag.func_74762_e("count");
        this.chance = tag.func_74769_h("chance");
        int rarityIndex = tag.func_74762_e("rarity");
        // The stored ordinal indexes values() directly, so reordering the constants changes what
        // saved data means.
        this.rarity = CaseRarity.values()[rarityIndex];
        this.nbtBase64 = tag.func_74779_i("nbt");
    }
}
