// Stand-in for the host (LWJGL 2): the current mouse event, set by the game: position in display
// pixels from the bottom left, button (-1 for none) and wheel turn.
package org.lwjgl.input;

public class Mouse
{
    public static int eventX;
    public static int eventY;
    public static int eventButton = -1;
    public static int eventDWheel;

    public static int getEventDWheel()
    {
        return eventDWheel;
    }
}
