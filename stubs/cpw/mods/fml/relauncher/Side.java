// Stand-in for the host (Forge): the side of the game a piece of code runs on.
package cpw.mods.fml.relauncher;

public enum Side
{
    CLIENT, SERVER;

    public boolean isClient()
    {
        return this == CLIENT;
    }
}
