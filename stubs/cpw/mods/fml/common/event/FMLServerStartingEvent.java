// Stand-in for the host (Forge): the event sent while the server starts and its world opens.
package cpw.mods.fml.common.event;

/**
 * Empty in this stub; Forge's event also gives the server and registers commands.
 */
public class FMLServerStartingEvent
{}
