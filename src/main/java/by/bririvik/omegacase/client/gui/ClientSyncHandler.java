/*
 * Each time the client connects to a server, this starts a one-shot java.util.Timer. After 1500 ms
 * the timer logs a line and sends a PacketRequestSync through OmegaCase.NETWORK, and the server's
 * reply refills the client case map.
 */
package by.bririvik.omegacase.client.gui;

import by.bririvik.omegacase.OmegaCase;
import by.bririvik.omegacase.network.PacketRequestSync;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

public class ClientSyncHandler
{
    @SubscribeEvent public void onClientConnect(FMLNetworkEvent.ClientConnectedToServerEvent event)
    {
        // Отправляем запрос с небольшой задержкой
        final java.util.Timer timer = new java.util.Timer();
        timer.schedule(new java.util.TimerTask()
        {
            @Override public void run()
            {
                // Cancelling inside the task ends the timer after this single run. Any exception
                // from sending is printed and swallowed.
                timer.cancel();
                try
                {
                    System.out.println("[OmegaCase] Отправляю запрос на синхронизацию...");
                    OmegaCase.NETWORK.sendToServer(new PacketRequestSync());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }
}
