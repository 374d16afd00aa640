// Stand-in for the host (Minecraft 1.7.10): a registry of objects by "domain:name" and numeric id;
// a name without a domain is taken as "minecraft:name".
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class RegistryNamespaced
{
    private final Map<String, Object> byName = new HashMap<>();
    private final Map<Object, String> names = new HashMap<>();
    private final Map<Integer, Object> byId = new HashMap<>();
    private final Map<Object, Integer> ids = new HashMap<>();

    /**
     * Name kept as given; Minecraft adds "minecraft:" first.
     */
    public void register(int id, String name, Object object)
    {
        byName.put(name, object);
        names.put(object, name);
        byId.put(id, object);
        ids.put(object, id);
    }

    public Object func_82594_a(String name)
    {
        return byName.get(name.contains(":") ? name : "minecraft:" + name);
    }

    public String func_148750_c(Object object)
    {
        return names.get(object);
    }

    public Object getObjectById(int id)
    {
        return byId.get(id);
    }

    public int getIDForObject(Object object)
    {
        return ids.getOrDefault(object, -1);
    }
}
