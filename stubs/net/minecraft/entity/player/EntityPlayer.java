// Stand-in for the host (Minecraft 1.7.10): a player, with its name, op level, age in ticks and inventory.
package net.minecraft.entity.player;

public class EntityPlayer
{
    private final String name;
    private final int opLevel;
    public int field_70173_aa;
    public InventoryPlayer field_71071_by = new InventoryPlayer();

    public EntityPlayer(String name, int opLevel)
    {
        this.name = name;
        this.opLevel = opLevel;
    }

    public String func_70005_c_()
    {
        return name;
    }

    /** Whether the player may use a command of this permission level. */
    public boolean func_70003_b(int level, String command)
    {
        // The command name is ignored here, unlike the game.
        return level <= opLevel;
    }
}
