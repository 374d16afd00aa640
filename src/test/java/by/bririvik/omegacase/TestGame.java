package by.bririvik.omegacase;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.main.Main;

/**
 * Starts the stand-in game through its launcher over a case base written beforehand.
 */
public class TestGame
{
    /** Two cases: one whose diamond (weight 1, legendary) always beats its dirt (weight 0, common), and one with no drops. */
    public static final String CASES = ("[{'id':'starter','name':'Starter','iconItem':'chest','drops':["
            + "{'itemId':'minecraft:diamond','amount':2,'chance':1,'rarity':'LEGENDARY'},"
            + "{'itemId':'minecraft:dirt','amount':16,'chance':0,'rarity':'COMMON'}]},"
            + "{'id':'empty','name':'Empty','iconItem':'apple','drops':[]}]").replace('\'', '"');

    /** Returns the case base file; null cases leave it missing. */
    public static File start(String cases, String... options) throws Exception
    {
        // A new directory for each start, so no file from an earlier run is read.
        File dir = Files.createTempDirectory("omegacase").toFile();
        File base = new File(dir, "config/omegacase.json");
        if (cases != null)
        {
            // The config folder does not exist yet in a new directory.
            base.getParentFile().mkdirs();
            Files.write(base.toPath(), cases.getBytes(StandardCharsets.UTF_8));
        }
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and addAll on
        // it would throw.
        List<String> args = new ArrayList<>(Arrays.asList(options));
        args.addAll(Arrays.asList("--gameDir", dir.getPath()));
        Main.start(args.toArray(new String[0]));
        // Past ClientSyncHandler's delayed sync, so that it does not refill the cases mid-test.
        Main.command("wait 2000");
        // With null cases this file was never written, so it stays missing.
        return base;
    }

    public static String read(File file) throws IOException
    {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
