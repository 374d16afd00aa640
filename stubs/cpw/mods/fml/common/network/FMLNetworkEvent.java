// Stand-in for the host (Forge): network events posted on the FML bus.
package cpw.mods.fml.common.network;

public class FMLNetworkEvent
{
    public static class ClientConnectedToServerEvent extends FMLNetworkEvent
    {}
}
