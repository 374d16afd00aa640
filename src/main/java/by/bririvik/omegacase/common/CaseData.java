/*
 * A case is an id, a display name, an icon item id and a list of weighted drops. writeToNBT nests
 * each drop's compound in a "drops" list, and readFromNBT rebuilds the drops from that list,
 * replacing what was there. getRandomDrop picks one drop with probability proportional to its
 * chance.
 */
package by.bririvik.omegacase.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class CaseData
{
    public String id;
    public String name;
    public String iconItem;
    public List<CaseContent> drops;

    public CaseData(String id, String name, String iconItem)
    {
        this.drops = new ArrayList<>();
        this.id = id;
        this.name = name;
        this.iconItem = iconItem;
    }

    public void writeToNBT(NBTTagCompound tag)
    {
        tag.func_74778_a("id", this.id);
        tag.func_74778_a("name", this.name);
        tag.func_74778_a("icon", this.iconItem);
        NBTTagList list = new NBTTagList();
        for (CaseContent drop : this.drops)
        {
            NBTTagCompound dTag = new NBTTagCompound();
            drop.writeToNBT(dTag);
            list.func_74742_a(dTag);
        }
        tag.func_74782_a("drops", list);
    }

    public void readFromNBT(NBTTagCompound tag)
    {
        this.id = tag.func_74779_i("id");
        this.name = tag.func_74779_i("name");
        this.iconItem = tag.func_74779_i("icon");
        this.drops.clear();
        // Type 10 asks for a list of compound tags, which is the kind writeToNBT stores.
        NBTTagList list = tag.func_150295_c("drops", 10);
        for (int i = 0; i < list.func_74745_c(); i++)
        {
            CaseContent drop = new CaseContent("", 0, 0.0d, CaseRarity.COMMON);
            drop.readFromNBT(list.func_150305_b(i));
            this.drops.add(drop);
        }
    }

    /**
     * Weighted pick, for example: with chances 1 and 3 the total is 4. A roll of 2.5 falls to 1.5
     * after the first drop and to -1.5 after the second, so the second is returned. An empty list
     * gives null.
     */
    public CaseContent getRandomDrop()
    {
        if (this.drops.isEmpty()) return null;

        double totalWeight = 0.0d;
        for (CaseContent c : this.drops)
        {
            totalWeight += c.chance;
        }

        double random = Math.random() * totalWeight;

        for (CaseContent c : this.drops)
        {
            random -= c.chance;
            if (random <= 0) return c;
        }

        return this.drops.get(0);
    }
}
