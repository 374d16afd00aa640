// Stand-in for the host (Forge): input events posted on the FML bus.
package cpw.mods.fml.common.gameevent;

public class InputEvent
{
    public static class KeyInputEvent extends InputEvent
    {}
}
