/*
 * Round-trips each packet through a Netty buffer with toBytes then fromBytes and hands it straight
 * to its handler with a null context. Cases are compared as Gson JSON, so every field and the map
 * order must survive.
 */
package by.bririvik.omegacase.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import by.bririvik.omegacase.ItemUtils;
import by.bririvik.omegacase.common.CaseContent;
import by.bririvik.omegacase.common.CaseData;
import by.bririvik.omegacase.common.CaseRarity;
import by.bririvik.omegacase.common.CaseStorage;

import com.google.gson.Gson;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

public class PacketsTest
{
    private static <T extends IMessage> T roundTrip(IMessage sent, T received)
    {
        // The write moves the writer index and the read starts at zero, so received reads exactly
        // what sent wrote.
        ByteBuf buf = Unpooled.buffer();
        sent.toBytes(buf);
        received.fromBytes(buf);
        return received;
    }

    @Test public void caseComesBackEqualThroughSyncAndUpdate() throws Exception
    {
        CaseData data = new CaseData("starter", "Стартовый", "chest");
        // One drop per rarity; amount is ordinal+1 and chance ordinal*0.5, so the third rarity
        // gets amount 3 and chance 1.0, testing fractional chances.
        for (CaseRarity rarity : CaseRarity.values())
        {
            CaseContent drop = new CaseContent("minecraft:dirt", rarity.ordinal() + 1, rarity.ordinal() * 0.5, rarity);
            drop.nbtBase64 = "";
            data.drops.add(drop);
        }
        CaseContent stored = data.drops.get(2);
        // Only drop 2 carries a real stack: item 264, count 3, damage 7.
        stored.nbtBase64 = ItemUtils.itemTo64(new ItemStack(Item.func_150899_d(264), 3, 7));
        Map<String, CaseData> cases = new LinkedHashMap<>();
        cases.put(data.id, data);
        cases.put("second", new CaseData("second", "Второй", "apple"));

        // runTick increments the client player's age, so a player must exist before it runs.
        Minecraft.instance.joinPlayer("Player", 0);
        new PacketSyncCases.Handler().onMessage(roundTrip(new PacketSyncCases(cases), new PacketSyncCases()), null);
        // runTick first runs queued main-thread tasks; the assertions come after it.
        Minecraft.instance.runTick();
        assertTrue(CaseStorage.isLoaded);
        assertEquals(new Gson().toJson(cases), new Gson().toJson(CaseStorage.CASES));

        CaseStorage.CASES.clear();
        // A fresh temp file takes the update's write instead of a real case base.
        CaseStorage.file = new File(Files.createTempDirectory("omegacase").toFile(), "omegacase.json");
        new PacketUpdateCase.Handler().onMessage(roundTrip(new PacketUpdateCase(data), new PacketUpdateCase()), null);
        CaseData updated = CaseStorage.CASES.get("starter");
        assertEquals(new Gson().toJson(data), new Gson().toJson(updated));

        // Decoding and re-encoding the stored stack gives the same text, so the item survives the
        // packet.
        assertEquals(stored.nbtBase64, ItemUtils.itemTo64(updated.drops.get(2).getStack()));
        // Text that is not base64 gives null rather than an exception.
        assertNull(ItemUtils.itemFrom64("not base64!"));
    }
}
