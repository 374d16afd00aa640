// Stand-in for the host (Minecraft 1.7.10 and Forge): the game's launcher. It loads the mod as FML
// does, opens the integrated server's world, joins the player and then turns each line of
// standard input into the game's own input, ticks and frames:
//   key CODE    a key press (no screen open: key bindings and KeyInputEvent; else the screen's keyTyped)
//   type TEXT   each character to the open screen
//   move X Y    the mouse to GUI pixel (X, Y);  click X Y  a left click there;  scroll N  the wheel
//   wait MS     game ticks, 20 a second;  draw  prints one frame;  inv  the server player's inventory
//   quit        exits, as does the end of input
// After each command one tick runs and one frame is drawn without being printed, as in the game loop.
// Options: --username NAME (default Player), --op (an op of level 2), --gameDir DIR (config/ goes
// there; default the working directory), --mod CLASS (the mod's @Mod class).
package net.minecraft.client.main;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Main
{
    private static int mouseX;
    private static int mouseY;

    public static void main(String[] args) throws Exception
    {
        start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); )
        {
            System.out.print(command(line.trim()));
            System.out.flush();
        }
        System.exit(0);
    }

    /** Starts a new game: loads the mod, opens the world and joins the player. */
    public static void start(String... args) throws Exception
    {
        List<String> options = Arrays.asList(args);
        Minecraft minecraft = Minecraft.instance = new Minecraft();
        FMLCommonHandler.instance().bus = new EventBus();
        KeyBinding.registered.clear();
        File config = new File(option(options, "--gameDir", "."), "config");
        config.mkdirs();

        Class<?> modClass = Class.forName(option(options, "--mod", "by.bririvik.omegacase.OmegaCase"));
        Object mod = modClass.getConstructor().newInstance();
        for (Field field : modClass.getFields())
        {
            if (field.isAnnotationPresent(Mod.Instance.class))
            {
                field.set(null, mod);
            }
        }
        fire(mod, new FMLPreInitializationEvent(Side.CLIENT, config));
        // FML fires the init and post-init events between these two; here they are never fired.
        fire(mod, new FMLServerStartingEvent());
        minecraft.joinPlayer(option(options, "--username", "Player"), options.contains("--op") ? 2 : 0);
        FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientConnectedToServerEvent());
    }

    private static String option(List<String> options, String name, String fallback)
    {
        int index = options.indexOf(name);
        return index >= 0 && index + 1 < options.size() ? options.get(index + 1) : fallback;
    }

    private static void fire(Object mod, Object event) throws Exception
    {
        for (Method method : mod.getClass().getMethods())
        {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
            {
                method.invoke(mod, event);
            }
        }
    }

    /** Runs one command line and returns what it prints. */
    public static String command(String line) throws InterruptedException
    {
        Minecraft minecraft = Minecraft.func_71410_x();
        String[] words = line.split(" ", 2);
        String argument = words.length > 1 ? words[1] : "";
        StringBuilder out = new StringBuilder();
        switch (words[0])
        {
            case "key":
                key((char) 0, Integer.parseInt(argument.trim()));
                break;
            case "type":
                for (char c : argument.toCharArray())
                {
                    key(c, Keyboard.getKeyIndex(String.valueOf(Character.toUpperCase(c))));
                }
                break;
            case "move":
            case "click":
                String[] xy = argument.trim().split("\\s+");
                mouseX = Integer.parseInt(xy[0]);
                mouseY = Integer.parseInt(xy[1]);
                if (words[0].equals("click"))
                {
                    mouse(0, 0);
                }
                break;
            case "scroll":
                mouse(-1, Integer.parseInt(argument.trim()));
                break;
            case "wait":
                for (int ticks = Integer.parseInt(argument.trim()) / 50; ticks > 0; ticks--)
                {
                    Thread.sleep(50);
                    minecraft.runTick();
                }
                break;
            case "draw":
                minecraft.drawFrame(mouseX, mouseY).forEach(drawn -> out.append(drawn).append('\n'));
                break;
            case "inv":
                for (ItemStack stack : minecraft.serverConnection.field_147369_b.field_71071_by.field_70462_a)
                {
                    if (stack != null)
                    {
                        out.append(stack.func_82833_r()).append(" x").append(stack.field_77994_a).append('\n');
                    }
                }
                break;
            default:
                out.append("Unknown command: ").append(line).append('\n');
        }
        minecraft.runTick();
        minecraft.drawFrame(mouseX, mouseY);
        return out.toString();
    }

    private static void key(char character, int code)
    {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft.field_71462_r == null)
        {
            KeyBinding.press(code);
            FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
        }
        else
        {
            Keyboard.eventCharacter = character;
            Keyboard.eventKey = code;
            minecraft.field_71462_r.func_146282_l();
        }
    }

    private static void mouse(int button, int wheel)
    {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft.field_71462_r != null)
        {
            int width = minecraft.field_71462_r.field_146294_l;
            int height = minecraft.field_71462_r.field_146295_m;
            Mouse.eventX = mouseX * minecraft.field_71443_c / width;
            Mouse.eventY = (height - mouseY - 1) * minecraft.field_71440_d / height;
            Mouse.eventButton = button;
            Mouse.eventDWheel = wheel;
            minecraft.field_71462_r.func_146274_d();
            Mouse.eventDWheel = 0;
        }
    }
}
