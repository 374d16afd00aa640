// Stand-in for the host (Minecraft 1.7.10): the sound system; there is no sound device here.
package net.minecraft.client.audio;

public class SoundHandler
{
    public void func_147682_a(ISound sound)
    {}
}
