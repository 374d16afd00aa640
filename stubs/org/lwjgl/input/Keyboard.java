// Stand-in for the host (LWJGL 2): the keyboard. The game sets the keys held down and the current
// key event; key names are those of a US layout's letters and digits.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard
{
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_BACK = 14;
    public static final int KEY_LCONTROL = 29;
    public static final int KEY_K = 37;
    public static final int KEY_V = 47;
    private static final String[] ROWS = {"1234567890", "QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};
    private static final int[] ROW_STARTS = {2, 16, 30, 44};
    public static final Set<Integer> held = new HashSet<>();
    public static char eventCharacter;
    public static int eventKey;

    public static boolean isKeyDown(int key)
    {
        return held.contains(key);
    }

    /** The key code of a key name, such as 47 for "V"; 0 for an unknown name. */
    public static int getKeyIndex(String name)
    {
        // Only single letters and digits; LWJGL also knows names like "ESCAPE".
        for (int row = 0; row < ROWS.length; row++)
        {
            int index = ROWS[row].indexOf(name);
            if (name.length() == 1 && index >= 0)
            {
                return ROW_STARTS[row] + index;
            }
        }
        return 0;
    }
}
