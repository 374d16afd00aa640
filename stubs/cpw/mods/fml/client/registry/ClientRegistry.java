// Stand-in for the host (Forge): registers a key binding with the game's settings.
package cpw.mods.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry
{
    public static void registerKeyBinding(KeyBinding binding)
    {
        KeyBinding.registered.add(binding);
    }
}
