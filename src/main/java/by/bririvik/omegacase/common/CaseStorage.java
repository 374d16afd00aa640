package by.bririvik.omegacase.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shared case registry, kept in insertion order. The server loads it from the case base, a JSON
 * array of CaseData in file, and saves it there after each change; PacketSyncCases fills it on
 * the client.
 */
public class CaseStorage
{
    public static Map<String, CaseData> CASES = new LinkedHashMap<>();
    public static boolean isLoaded = false;
    public static File file;

    /**
     * A missing file is an empty base.
     */
    public static void load()
    {
        CASES.clear();
        if (!file.exists()) return;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))
        {
            for (CaseData data : new Gson().fromJson(reader, CaseData[].class))
            {
                CASES.put(data.id, data);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public static void save()
    {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))
        {
            new GsonBuilder().setPrettyPrinting().create().toJson(CASES.values().toArray(new CaseData[0]), writer);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
