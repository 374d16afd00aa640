// Stand-in for the host (Minecraft 1.7.10): the player on the server.
package net.minecraft.entity.player;

public class EntityPlayerMP extends EntityPlayer
{
    public EntityPlayerMP(String name, int opLevel)
    {
        super(name, opLevel);
    }
}
