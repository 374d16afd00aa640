/*
 * Drives the case menu end to end through launcher commands (key, click, move, type, wait, draw,
 * inv), each test on a fresh game from TestGame.start. The checks read the lines that draw reports
 * for texts and items with their places, the open screen, the player's inventory or the case base
 * file the server writes. Keys are LWJGL codes: 37 is K, 1 is Escape, 14 is Backspace.
 */
package by.bririvik.omegacase.client.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import by.bririvik.omegacase.TestGame;
import by.bririvik.omegacase.common.CaseStorage;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;

import org.junit.Test;

/**
 * Drives the case menu through the launcher as a person would. The menu spans 15,5 to 465,265.
 */
public class MenuTest
{
    /** Runs the commands and returns what the last one printed. */
    private static String run(String... commands) throws Exception
    {
        // With no commands the result stays empty.
        String out = "";
        for (String command : commands)
        {
            out = Main.command(command);
        }
        return out;
    }

    /** As CaseAdmin: K, the add icon, the first case. */
    private static File editFirstCase() throws Exception
    {
        File base = TestGame.start(TestGame.CASES, "--username", "CaseAdmin");
        run("key 37", "click 100 20", "click 80 100");
        return base;
    }

    @Test public void keyOpensTheMenuOnlyWithNoScreenAndEscOrXCloses() throws Exception
    {
        TestGame.start(TestGame.CASES);
        // A screen that is already open must not be replaced by K.
        GuiScreen chat = new GuiScreen();
        Minecraft.instance.func_147108_a(chat);
        run("key 37");
        assertSame(chat, Minecraft.instance.field_71462_r);
        // Escape closes that screen first, and only then does K open the case list.
        run("key 1", "key 37");
        assertTrue(Minecraft.instance.field_71462_r instanceof GuiCaseSelect);
        run("key 1");
        assertNull(Minecraft.instance.field_71462_r);
        // 445,22 lies near the menu's top-right corner, where the X button is.
        run("key 37", "click 445 22");
        assertNull(Minecraft.instance.field_71462_r);
    }

    @Test public void listShowsCasesAndACaseItsDropsByRarity() throws Exception
    {
        TestGame.start(TestGame.CASES);
        String list = run("key 37", "draw");
        // Each case's icon line comes right before its name, so the check pins both the icon and
        // its label.
        assertTrue(list.contains("item Chest x1 at 65,68\ntext \"Starter\""));
        assertTrue(list.contains("item Apple x1 at 170,68\ntext \"Empty\""));

        // The mouse at 50,100 falls on the dirt icon drawn at 46,95, so the frame includes its
        // tooltip.
        String view = run("click 80 100", "move 50 100", "draw");
        // Dirt (common) is drawn before diamond (legendary) though diamond comes first in the
        // case, so the view orders drops by rarity.
        assertTrue(view.contains("item Dirt x16 at 46,95\nitem Diamond x2 at 88,95\n"));
        assertTrue(view.contains("text \"Dirt\""));
        assertTrue(view.contains("text \"§7Редкость: §7Обычная\""));
    }

    @Test public void openingRollsToTheServersDropAndTakingGivesIt() throws Exception
    {
        TestGame.start(TestGame.CASES);
        assertTrue(run("key 37", "click 80 100", "click 240 235", "draw").contains("ОТКРЫТИЕ КЕЙСА..."));
        // Diamond has weight 1 and dirt 0, so the roll always ends on diamond; the 8000 ms wait
        // lets the opening run to its end.
        assertTrue(run("wait 8000", "draw").contains("text \"§aВЫ ВЫИГРАЛИ: §fDiamond\""));
        assertEquals("Diamond x2\n", run("click 445 22", "click 220 205", "inv"));
    }

    @Test public void onlyCaseAdminOrAnOpReachesTheSettings() throws Exception
    {
        String[][] players = {{"CaseAdmin"}, {"Player", "--op"}, {"Player"}};
        for (String[] player : players)
        {
            // A plain player gets an empty extra argument so every launch has the same argument
            // count.
            TestGame.start(TestGame.CASES, "--username", player[0], player.length > 1 ? player[1] : "");
            boolean settings = run("key 37", "click 100 20", "draw").contains("НАСТРОЙКА КЕЙСОВ");
            // Only CaseAdmin and the op see the settings title.
            assertEquals(player.length > 1 || player[0].equals("CaseAdmin"), settings);
        }
    }

    @Test public void savingANewNameAndIconReachesTheServer() throws Exception
    {
        File base = editFirstCase();
        // Seven backspaces clear "Starter" before "Gold" is typed; below, five clear "chest"
        // before "apple", and 390,240 saves.
        run("click 200 210", "key 14", "key 14", "key 14", "key 14", "key 14", "key 14", "key 14", "type Gold");
        run("click 60 210", "key 14", "key 14", "key 14", "key 14", "key 14", "type apple", "click 390 240");
        // The file is pretty-printed, so name and iconItem sit on adjacent lines with four-space
        // indent.
        assertTrue(TestGame.read(base).contains("\"name\": \"Gold\",\n    \"iconItem\": \"apple\""));
    }

    @Test public void addingADropNeedsANumericAmount() throws Exception
    {
        File base = editFirstCase();
        // The amount "x" is not a number, so saving at 290,200 writes nothing.
        run("click 240 240", "click 180 90", "type emerald", "click 160 120", "key 14", "type x", "click 290 200");
        assertFalse(TestGame.read(base).contains("emerald"));
        // The backspace removes the "x"; amount 3 is then accepted and written.
        run("click 160 120", "key 14", "type 3", "click 290 200");
        assertTrue(TestGame.read(base).contains("\"itemId\": \"emerald\",\n        \"amount\": 3,"));
    }

    @Test public void clickingADropEditsIt() throws Exception
    {
        File base = editFirstCase();
        // Click the dirt drop, clear "16" with two backspaces, type 8, and pick the rarity with
        // the two clicks; chance stays 0.0.
        run("click 50 100", "click 160 120", "key 14", "key 14", "type 8", "click 150 145", "click 150 174", "click 290 200");
        assertTrue(TestGame.read(base).contains("\"amount\": 8,\n        \"chance\": 0.0,\n        \"rarity\": \"RARE\""));
    }

    @Test public void deletingRemovesTheCase() throws Exception
    {
        File base = editFirstCase();
        run("click 80 240");
        // Deletion shows in the server's map, the file and the redrawn list.
        assertFalse(CaseStorage.CASES.containsKey("starter"));
        assertFalse(TestGame.read(base).contains("starter"));
        assertFalse(run("draw").contains("Starter"));
    }
}
