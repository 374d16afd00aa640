/*
 * Mod entry point. Pre-init opens the network channel, points CaseStorage at omegacase.json in the
 * config directory, registers the client-only input handlers and registers seven packet types. A
 * server start then loads the stored cases, so the file path must already be set by pre-init. The
 * nested KeyHandler binds a key that opens the case selection screen.
 */
package by.bririvik.omegacase;

import by.bririvik.omegacase.client.gui.ClientSyncHandler;
import by.bririvik.omegacase.client.gui.GuiCaseSelect;
import by.bririvik.omegacase.common.CaseStorage;
import by.bririvik.omegacase.network.PacketCaseResult;
import by.bririvik.omegacase.network.PacketDeleteCase;
import by.bririvik.omegacase.network.PacketGetReward;
import by.bririvik.omegacase.network.PacketOpenCase;
import by.bririvik.omegacase.network.PacketRequestSync;
import by.bririvik.omegacase.network.PacketSyncCases;
import by.bririvik.omegacase.network.PacketUpdateCase;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

@Mod(modid = OmegaCase.MODID, name = OmegaCase.NAME, version = OmegaCase.VERSION)
public class OmegaCase {
    public static final String MODID = "omegacase";
    public static final String NAME = "OmegaCase";
    public static final String VERSION = "1.0";
    
    @Mod.Instance(MODID)
    public static OmegaCase instance;
    
    public static SimpleNetworkWrapper NETWORK;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        FMLCommonHandler.instance().bus().register(this);
        
        NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
        CaseStorage.file = new File(event.getModConfigurationDirectory(), "omegacase.json");
        
        // These handlers use client-only classes such as Minecraft and KeyBinding, so they are
        // registered only on the client.
        if (event.getSide().isClient()) {
            FMLCommonHandler.instance().bus().register(new ClientSyncHandler());
            FMLCommonHandler.instance().bus().register(new KeyHandler());
        }

        // Discriminators are assigned by position, 0 to 6, and the same sequence runs on both
        // sides. Inserting or reordering a line shifts the ids, and packets would then decode as
        // the wrong type.
        int id = 0;
        // These five are handled on the server, so the client sends them.
        NETWORK.registerMessage(PacketOpenCase.Handler.class, PacketOpenCase.class, id++, Side.SERVER);
        NETWORK.registerMessage(PacketGetReward.Handler.class, PacketGetReward.class, id++, Side.SERVER);
        NETWORK.registerMessage(PacketRequestSync.Handler.class, PacketRequestSync.class, id++, Side.SERVER);
        NETWORK.registerMessage(PacketDeleteCase.Handler.class, PacketDeleteCase.class, id++, Side.SERVER);
        NETWORK.registerMessage(PacketUpdateCase.Handler.class, PacketUpdateCase.class, id++, Side.SERVER);
        
        // These two are handled on the client, so the server sends them.
        NETWORK.registerMessage(PacketCaseResult.Handler.class, PacketCaseResult.class, id++, Side.CLIENT);
        NETWORK.registerMessage(PacketSyncCases.Handler.class, PacketSyncCases.class, id++, Side.CLIENT);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        CaseStorage.load();
    }

    /**
     * The constructor registers the binding, which defaults to K, so creating a handler also
     * registers the key.
     */
    public static class KeyHandler {
        public static final KeyBinding keyOpenCase = new KeyBinding("Открыть меню кейсов", Keyboard.KEY_K, "OmegaCase");

        public KeyHandler() {
            ClientRegistry.registerKeyBinding(keyOpenCase);
        }

        @SubscribeEvent
        public void onKeyInput(InputEvent.KeyInputEvent event) {
            // The screen opens only when no other screen is showing, so pressing the key inside
            // another GUI does nothing.
            if (keyOpenCase.func_151468_f()) {
                if (Minecraft.func_71410_x().field_71462_r == null) {
                    Minecraft.func_71410_x().func_147108_a(new GuiCaseSelect());
                }
            }
        }
    }
}
