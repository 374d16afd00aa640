// Stand-in for the host (Minecraft 1.7.10): binds a texture, logging once when its file is missing.
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
    private final Set<String> loaded = new HashSet<>();

    public void func_110577_a(ResourceLocation location)
    {
        String path = "assets/" + location.domain + "/" + location.path;
        if (loaded.add(path) && getClass().getClassLoader().getResource(path) == null)
        {
            System.err.println("Failed to load texture: " + location);
        }
    }
}
