// Stand-in for the host (Minecraft 1.7.10): the client of an integrated single-player game with one
// player. It keeps the open screen, runs ticks and main-thread tasks, and collects what a frame
// draws: the renderers report each text and item with its on-screen place.
package net.minecraft.client;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

import org.lwjgl.opengl.GL11;

public class Minecraft
{
    public static Minecraft instance = new Minecraft();

    public GuiScreen field_71462_r;
    public FontRenderer field_71466_p = new FontRenderer();
    public EntityClientPlayerMP field_71439_g;
    public int field_71443_c = 1920;
    public int field_71440_d = 1080;
    /** The integrated server's connection of the player. */
    public NetHandlerPlayServer serverConnection;
    private final TextureManager textureManager = new TextureManager();
    private final SoundHandler soundHandler = new SoundHandler();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private List<String> frame;

    public static Minecraft func_71410_x()
    {
        return instance;
    }

    public void joinPlayer(String name, int opLevel)
    {
        field_71439_g = new EntityClientPlayerMP(name, opLevel);
        serverConnection = new NetHandlerPlayServer(new EntityPlayerMP(name, opLevel));
    }

    public void func_147108_a(GuiScreen screen)
    {
        // The old screen's close hook is not called here; Minecraft calls it before switching
        // screens.
        field_71462_r = screen;
        if (screen != null)
        {
            ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    public TextureManager func_110434_K()
    {
        return textureManager;
    }

    public SoundHandler func_147118_V()
    {
        return soundHandler;
    }

    public ListenableFuture<Object> func_152344_a(Runnable task)
    {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
        // Always queued until runTick here, even from the main thread; Minecraft runs such a task
        // at once.
        tasks.add(future);
        return future;
    }

    /** One game tick: queued main-thread tasks, the player's age and the open screen's update. */
    public void runTick()
    {
        for (Runnable task; (task = tasks.poll()) != null; )
        {
            task.run();
        }
        field_71439_g.field_70173_aa++;
        if (field_71462_r != null)
        {
            field_71462_r.func_73876_c();
        }
    }

    /** Draws the open screen and returns what it drew, a line for each text and item. */
    public List<String> drawFrame(int mouseX, int mouseY)
    {
        frame = new ArrayList<>();
        GL11.reset();
        if (field_71462_r != null)
        {
            field_71462_r.func_73863_a(mouseX, mouseY, 0.0f);
        }
        List<String> drawn = frame;
        frame = null;
        return drawn;
    }

    /** Called by the renderers: records what is drawn at (x, y) under the current matrix, unless the scissor box hides it. */
    public void report(String what, double x, double y)
    {
        long screenX = Math.round(GL11.x + x * GL11.scale);
        long screenY = Math.round(GL11.y + y * GL11.scale);
        int factor = new ScaledResolution(this, field_71443_c, field_71440_d).func_78325_e();
        if (frame != null && GL11.shows(screenX * factor, field_71440_d - screenY * factor))
        {
            frame.add(what + " at " + screenX + "," + screenY);
        }
    }
}
