// Stand-in for the host (Minecraft 1.7.10): a key binding; each press of its key counts once for isPressed.
package net.minecraft.client.settings;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class KeyBinding
{
    /** The bindings registered with the game's settings. */
    public static final Set<KeyBinding> registered = new CopyOnWriteArraySet<>();

    public final String description;
    public final int keyCode;
    public final String category;
    private int presses;

    public KeyBinding(String description, int keyCode, String category)
    {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    /** The game's part when a key goes down: each registered binding of that key counts a press. */
    public static void press(int keyCode)
    {
        // The game counts a press for only one binding per key; here every binding of the key
        // counts.
        for (KeyBinding binding : registered)
        {
            if (binding.keyCode == keyCode)
            {
                binding.presses++;
            }
        }
    }

    public boolean func_151468_f()
    {
        if (presses == 0)
        {
            return false;
        }
        presses--;
        return true;
    }
}
