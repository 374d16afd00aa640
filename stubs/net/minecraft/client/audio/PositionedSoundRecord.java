// Stand-in for the host (Minecraft 1.7.10): a sound played where the player is.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound
{
    public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch)
    {
        // Location and pitch are dropped here; Minecraft's record keeps both.
        return new PositionedSoundRecord();
    }
}
