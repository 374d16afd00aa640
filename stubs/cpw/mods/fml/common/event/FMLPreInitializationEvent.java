// Stand-in for the host (Forge): the event of a mod's first loading stage.
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

import java.io.File;

public class FMLPreInitializationEvent
{
    private final Side side;
    private final File configDirectory;

    public FMLPreInitializationEvent(Side side, File configDirectory)
    {
        this.side = side;
        this.configDirectory = configDirectory;
    }

    public Side getSide()
    {
        return side;
    }

    public File getModConfigurationDirectory()
    {
        return configDirectory;
    }
}
