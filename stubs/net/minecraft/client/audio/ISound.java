// Stand-in for the host (Minecraft 1.7.10): a sound to play.
package net.minecraft.client.audio;

public interface ISound
{}
