// Stand-in for the host (Minecraft 1.7.10): names a resource as domain:path.
package net.minecraft.util;

public class ResourceLocation
{
    public final String domain;
    public final String path;

    /**
     * An empty or null domain is kept as given in this stub, whereas Minecraft's class uses
     * "minecraft" instead.
     */
    public ResourceLocation(String domain, String path)
    {
        this.domain = domain;
        this.path = path;
    }

    public ResourceLocation(String location)
    {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
    }

    @Override public String toString()
    {
        return domain + ":" + path;
    }
}
