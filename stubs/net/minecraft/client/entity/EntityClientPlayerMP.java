// Stand-in for the host (Minecraft 1.7.10): the player on the client.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;

public class EntityClientPlayerMP extends EntityPlayer
{
    public EntityClientPlayerMP(String name, int opLevel)
    {
        super(name, opLevel);
    }
}
