/*
 * Exercises the server side of the case network: loading the case base at start, answering sync
 * requests, rolling a drop by weight, giving rewards and saving or deleting cases. Most tests send
 * packets through OmegaCase.NETWORK and then read CaseStorage, the player's inventory or the base
 * file; openingPicksByWeight calls the handler directly with a null context and never starts the
 * game.
 */
package by.bririvik.omegacase.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import by.bririvik.omegacase.OmegaCase;
import by.bririvik.omegacase.TestGame;
import by.bririvik.omegacase.common.CaseContent;
import by.bririvik.omegacase.common.CaseData;
import by.bririvik.omegacase.common.CaseRarity;
import by.bririvik.omegacase.common.CaseStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.Test;

public class ServerTest
{
    private static List<String> ids()
    {
        // A copy in the map's iteration order, so the lists compare the order cases were added.
        return new ArrayList<>(CaseStorage.CASES.keySet());
    }

    @Test public void serverStartingReadsTheCaseBaseInOrder() throws Exception
    {
        TestGame.start(TestGame.CASES);
        // The cases load in the file's order, and drop 0 stays diamond with its rarity name read
        // back as an enum.
        assertEquals(Arrays.asList("starter", "empty"), ids());
        CaseContent diamond = CaseStorage.CASES.get("starter").drops.get(0);
        assertEquals("minecraft:diamond", diamond.itemId);
        assertEquals(CaseRarity.LEGENDARY, diamond.rarity);

        // A null base leaves no file, so the server starts with no cases.
        TestGame.start(null);
        assertTrue(CaseStorage.CASES.isEmpty());
    }

    @Test public void syncRequestFillsTheClientsCases() throws Exception
    {
        TestGame.start(TestGame.CASES);
        CaseData before = CaseStorage.CASES.get("starter");
        // Clearing the flag shows the reply arrives later: it is still false right after sending
        // and true only after the wait.
        CaseStorage.isLoaded = false;
        OmegaCase.NETWORK.sendToServer(new PacketRequestSync());
        assertFalse(CaseStorage.isLoaded);
        Main.command("wait 50");
        assertTrue(CaseStorage.isLoaded);
        assertEquals(Arrays.asList("starter", "empty"), ids());
        // The sync replaces the entries with new objects instead of keeping the old ones.
        assertNotSame(before, CaseStorage.CASES.get("starter"));
    }

    @Test public void openingPicksByWeight() throws Exception
    {
        CaseStorage.CASES.put("empty", new CaseData("empty", "E", "apple"));
        CaseData data = new CaseData("weighted", "W", "chest");
        // Dirt's weight is 0 and diamond's is 1, so all 200 openings must give diamond with amount
        // 2 and EPIC.
        data.drops.add(new CaseContent("minecraft:dirt", 1, 0, CaseRarity.COMMON));
        data.drops.add(new CaseContent("minecraft:diamond", 2, 1, CaseRarity.EPIC));
        CaseStorage.CASES.put(data.id, data);
        PacketOpenCase.Handler handler = new PacketOpenCase.Handler();
        for (int i = 0; i < 200; i++)
        {
            PacketCaseResult result = (PacketCaseResult) handler.onMessage(new PacketOpenCase("weighted"), null);
            assertEquals("minecraft:diamond", result.itemId);
            assertEquals(2, result.amount);
            assertEquals(CaseRarity.EPIC.ordinal(), result.rarityOrdinal);
        }
        // An unknown case id and a case with no drops both give no reply.
        assertNull(handler.onMessage(new PacketOpenCase("unknown"), null));
        assertNull(handler.onMessage(new PacketOpenCase("empty"), null));
    }

    @Test public void rewardLandsInTheSendersInventory() throws Exception
    {
        TestGame.start(TestGame.CASES);
        OmegaCase.NETWORK.sendToServer(new PacketGetReward("minecraft:diamond", 3));
        // An unknown item id adds nothing, so the inventory lists only the three diamonds.
        OmegaCase.NETWORK.sendToServer(new PacketGetReward("minecraft:unknown", 3));
        assertEquals("Diamond x3\n", Main.command("inv"));
    }

    @Test public void updateAndDeleteChangeTheCasesAndTheFile() throws Exception
    {
        File base = TestGame.start(TestGame.CASES);
        CaseData data = new CaseData("new", "Новый", "apple");
        data.drops.add(new CaseContent("minecraft:stone", 4, 2.5, CaseRarity.RARE));
        OmegaCase.NETWORK.sendToServer(new PacketUpdateCase(data));
        // An update with a new id appends it after the existing cases and writes its name and
        // rarity name to the file.
        assertEquals(Arrays.asList("starter", "empty", "new"), ids());
        assertTrue(TestGame.read(base).contains("\"Новый\""));
        assertTrue(TestGame.read(base).contains("\"RARE\""));

        OmegaCase.NETWORK.sendToServer(new PacketDeleteCase("starter"));
        // Deletion removes the case from both the map and the file.
        assertEquals(Arrays.asList("empty", "new"), ids());
        assertFalse(TestGame.read(base).contains("starter"));
    }
}
