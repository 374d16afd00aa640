/*
 * Client screen that lists the cases synced from the server, shows a case's drops, plays an
 * opening animation, and lets permitted players create, edit and delete cases. One State value
 * decides what the draw hook renders and how the click hook reads a click. Clicks and Escape move
 * between states, and handleBackNavigation steps back toward LIST. Case data comes from the shared
 * CaseStorage.CASES map, which is requested on open and again every 40 ticks while it stays empty.
 * Opening a case only sends a request; startRolling, which takes the won stack, switches to ROLL,
 * and every edit is sent to the server as the whole case.
 */
package by.bririvik.omegacase.client.gui;

import by.bririvik.omegacase.OmegaCase;
import by.bririvik.omegacase.Utils;
import by.bririvik.omegacase.common.CaseContent;
import by.bririvik.omegacase.common.CaseData;
import by.bririvik.omegacase.common.CaseRarity;
import by.bririvik.omegacase.common.CaseStorage;
import by.bririvik.omegacase.network.PacketDeleteCase;
import by.bririvik.omegacase.network.PacketGetReward;
import by.bririvik.omegacase.network.PacketOpenCase;
import by.bririvik.omegacase.network.PacketRequestSync;
import by.bririvik.omegacase.network.PacketUpdateCase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiCaseSelect extends GuiScreen {

    // --- Иконки ---
    private static final Map<CaseRarity, ResourceLocation> rarityTextures = new HashMap<>();
    private static final ResourceLocation BACK_ICON = new ResourceLocation("omegacase", "textures/gui/back-arrow.png");
    private static final ResourceLocation ADD_ICON = new ResourceLocation("omegacase", "textures/gui/add.png");

    static {
        // Background tile for each rarity, looked up by the drops grid and the roulette tape to
        // draw behind each item.
        rarityTextures.put(CaseRarity.COMMON, new ResourceLocation("omegacase", "textures/rarity/1.png"));
        rarityTextures.put(CaseRarity.RARE, new ResourceLocation("omegacase", "textures/rarity/2.png"));
        rarityTextures.put(CaseRarity.EPIC, new ResourceLocation("omegacase", "textures/rarity/4.png"));
        rarityTextures.put(CaseRarity.MYTHIC, new ResourceLocation("omegacase", "textures/rarity/3.png"));
        rarityTextures.put(CaseRarity.LEGENDARY, new ResourceLocation("omegacase", "textures/rarity/6.png"));
    }

    /**
     * Fixed panel size in GUI pixels that the init hook centres; on an 854-wide screen guiLeft =
     * (854 - 450) / 2 = 202.
     */
    private static final int GUI_WIDTH = 450;
    private static final int GUI_HEIGHT = 260;
    private int guiLeft, guiTop;
    /**
     * editingCase is the case open in the editor, while selectedCase is the one being viewed or
     * opened; drawEditCase copies editingCase into selectedCase so the shared grid and tooltip
     * code show it.
     */
    private CaseData editingCase;
    /**
     * Either a reference to a drop already in editingCase.drops, so saving changes it in place, or
     * a new drop that is appended only when ОК is pressed in ADD_ITEM.
     */
    private CaseContent editingItem;
    private boolean rarityDropdownOpen = false;

    /**
     * LIST and VIEW form the player path, ROLL is the animation, and SETTINGS, EDIT_CASE,
     * EDIT_ITEM and ADD_ITEM form the editor path.
     */
    private enum State {LIST, VIEW, ROLL, SETTINGS, EDIT_CASE, EDIT_ITEM, ADD_ITEM}
    private State currentState = State.LIST;

    private GuiTextField fieldItemId, fieldAmount, fieldChance, fieldCaseName, fieldCaseIcon;
    private final CustomFont fontHeader = new CustomFont("RexBold", 32);
    private final CustomFont fontMain = new CustomFont("RexBold", 20);
    private final CustomFont fontSmall = new CustomFont("RexBold", 21);
    private final RenderItem itemRender = new RenderItem();

    private CaseData selectedCase;
    /**
     * Filled by startRolling with a hundred entries; currentOffset is how far in pixels the tape
     * has slid toward targetOffset.
     */
    private List<RouletteItem> tape = new ArrayList<>();
    private float currentOffset = 0;
    private long startTime;
    /**
     * Animation length in milliseconds.
     */
    private final long spinDuration = 8000;
    private boolean finished = false;
    private ItemStack serverWinStack;
    /**
     * Vertical scroll of the case grid in pixels, changed by the wheel and clamped while drawing.
     */
    private int scrollOffset = 0;

    private double targetOffset = 0;
    private static final int ITEM_SIZE = 80;
    /**
     * Slot in tape that holds the server's win; at offset ITEM_SIZE * TARGET_INDEX = 3200 that
     * slot sits centred under the marker.
     */
    private static final int TARGET_INDEX = 40;

    @Override
    public void func_73866_w_() {
        // Clearing the loaded flag makes the settings list show its loading text until the flag is
        // set again.
        CaseStorage.isLoaded = false;
        OmegaCase.NETWORK.sendToServer(new PacketRequestSync());

        this.guiLeft = (this.field_146294_l - GUI_WIDTH) / 2;
        this.guiTop = (this.field_146295_m - GUI_HEIGHT) / 2;

        // Fields are created at 0,0 because each draw method moves them into its own layout before
        // drawing them.
        fieldItemId = new GuiTextField(this.field_146289_q, 0, 0, 150, 12);
        fieldAmount = new GuiTextField(this.field_146289_q, 0, 0, 50, 12);
        fieldChance = new GuiTextField(this.field_146289_q, 0, 0, 50, 12);
        fieldCaseName = new GuiTextField(this.field_146289_q, 0, 0, 120, 12);
        fieldCaseIcon = new GuiTextField(this.field_146289_q, 0, 0, 120, 12);

        // Item ids may be up to 128 characters long.
        fieldItemId.func_146203_f(128);
        fieldItemId.func_146185_a(true);
    }

    @Override
    public void func_73876_c() {
        // Advances the cursor blink of all five fields.
        fieldItemId.func_146178_a(); fieldAmount.func_146178_a();
        fieldChance.func_146178_a(); fieldCaseName.func_146178_a(); fieldCaseIcon.func_146178_a();

        // Uses the player's tick counter, so at 20 ticks a second the sync is re-requested about
        // every two seconds for as long as no case has arrived.
        if (this.field_146297_k.field_71439_g.field_70173_aa % 40 == 0 && CaseStorage.CASES.isEmpty()) {
            OmegaCase.NETWORK.sendToServer(new PacketRequestSync());
        }
    }

    /**
     * Returning false keeps the game running while the screen is open.
     */
    @Override
    public boolean func_73868_f() { return false; }

    @Override
    public void func_73863_a(int mx, int my, float pt) {
        this.func_146276_q_();
        // Dark panel with a 40-pixel header strip on top.
        func_73734_a(guiLeft, guiTop, guiLeft + GUI_WIDTH, guiTop + GUI_HEIGHT, 0xFF121212);
        func_73734_a(guiLeft, guiTop, guiLeft + GUI_WIDTH, guiTop + 40, 0xFF212121);

        // VIEW, ROLL and ADD_ITEM fall to the default and show the selected case's name in
        // capitals, or nothing when none is selected.
        String header;
        switch (currentState) {
            case LIST: header = "КЕЙСЫ"; break;
            case SETTINGS: header = "НАСТРОЙКА КЕЙСОВ"; break;
            case EDIT_CASE: header = "РЕДАКТИРОВАНИЕ"; break;
            case EDIT_ITEM: header = "ПАРАМЕТРЫ ПРЕДМЕТА"; break;
            default: header = selectedCase != null ? selectedCase.name.toUpperCase() : ""; break;
        }
        CustomFontRenderer.drawString(header, guiLeft + 15, guiTop + 12, fontHeader);

        renderTopIcons(mx, my);

        if (currentState == State.LIST) drawCaseList(mx, my);
        else if (currentState == State.VIEW) drawCaseView(mx, my);
        else if (currentState == State.ROLL) drawRoulette(mx, my, pt);
        else if (currentState == State.SETTINGS) drawSettingsList(mx, my);
        else if (currentState == State.EDIT_CASE) drawEditCase(mx, my);
        else if (currentState == State.EDIT_ITEM || currentState == State.ADD_ITEM) drawEditItem(mx, my);

        // Tooltips are drawn last so they cover the grid and buttons; in EDIT_CASE, selectedCase
        // already points at editingCase.
        if (currentState == State.VIEW || currentState == State.EDIT_CASE) {
            drawCaseViewTooltips(mx, my);
        }
    }

    private void renderTopIcons(int mx, int my) {
        // The same 20-pixel square in the top-right corner is the close control on LIST and the
        // back arrow elsewhere; the click hook tests the same box.
        int bx = guiLeft + GUI_WIDTH - 25;
        int by = guiTop + 12;
        boolean hoverBack = isHover(mx, my, bx, by, 20, 20);

        if (currentState == State.LIST) {
            CustomFontRenderer.drawString(hoverBack ? "§cX" : "X", bx, by, fontHeader);
            // The plus icon appears only for a player with one fixed name or one who passes the
            // level-2 command permission check; the click hook repeats this check before entering
            // SETTINGS.
            if (this.field_146297_k.field_71439_g.func_70005_c_().equals("CaseAdmin") || this.field_146297_k.field_71439_g.func_70003_b(2, "")) {
                int headerWidth = CustomFontRenderer.getStringWidth(fontHeader, "КЕЙСЫ");
                // Placed 10 pixels after the header text, so its position follows the width of
                // "КЕЙСЫ" in the header font.
                int addX = guiLeft + 15 + headerWidth + 10;
                int addY = by + 4;
                boolean hoverAdd = isHover(mx, my, addX, addY, 16, 16);

                GL11.glPushMatrix();
                GL11.glEnable(GL11.GL_BLEND);
                // Full opacity on hover and 70 % otherwise; blending must be on for the alpha to
                // take effect.
                float alpha = hoverAdd ? 1.0f : 0.7f;
                GL11.glColor4f(1.0f, 1.0f, 1.0f, alpha);
                this.field_146297_k.func_110434_K().func_110577_a(ADD_ICON);
                Utils.draw(addX, addY - 6, 16.0, 16.0);
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glPopMatrix();
            }
        } else {
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_BLEND);
            // On hover, red and blue drop to 0.4, tinting the arrow green.
            GL11.glColor4f(hoverBack ? 0.4f : 1f, 1f, hoverBack ? 0.4f : 1f, 1f);
            this.field_146297_k.func_110434_K().func_110577_a(BACK_ICON);
            Utils.draw(bx - 4, by - 6, 26.0, 26.0);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glPopMatrix();
        }
    }

    private void drawSettingsList(int mx, int my) {
        // Three cases: the loading flag is still cleared, the map is empty, or the grid is drawn
        // through drawCaseList.
        if (!CaseStorage.isLoaded) {
            CustomFontRenderer.drawString("Загрузка данных с сервера...", guiLeft + 120, guiTop + 120, fontMain);
        } else if (CaseStorage.CASES.isEmpty()) {
            CustomFontRenderer.drawString("Кейсов пока нет в базе", guiLeft + 140, guiTop + 120, fontMain);
        } else {
            drawCaseList(mx, my);
        }
    }

    private void drawEditCase(int mx, int my) {
        int lx = guiLeft + 15;
        int ly = guiTop + 50;
        CustomFontRenderer.drawString("ИМЯ КЕЙСА:", lx + 130, ly + 138, fontSmall);
        fieldCaseName.field_146209_f = lx + 130; fieldCaseName.field_146210_g = ly + 150; fieldCaseName.func_146194_f();
        CustomFontRenderer.drawString("ИКОНКА:", lx, ly + 138, fontSmall);
        fieldCaseIcon.field_146209_f = lx; fieldCaseIcon.field_146210_g = ly + 150; fieldCaseIcon.func_146194_f();

        // Reassigned every frame so drawCaseView and drawCaseViewTooltips render the edited case's
        // drops; drawCaseView leaves out its open button because the state is not VIEW.
        selectedCase = editingCase;
        drawCaseView(mx, my);

        // These three button boxes must match the ones tested in the EDIT_CASE branch of the click
        // hook.
        int btnY = guiTop + GUI_HEIGHT - 35;
        drawButton(guiLeft + 185, btnY, 90, 22, "ДОБАВИТЬ ПРЕДМЕТ", isHover(mx, my, guiLeft + 185, btnY, 90, 22));
        drawButton(guiLeft + 30, btnY, 80, 22, "УДАЛИТЬ", isHover(mx, my, guiLeft + 30, btnY, 80, 22));
        drawButton(guiLeft + 340, btnY, 80, 22, "СОХРАНИТЬ", isHover(mx, my, guiLeft + 340, btnY, 80, 22));
    }

    private void drawEditItem(int mx, int my) {
        // Modal centred 225 right and 130 down from the panel's corner, 220 by 180 pixels.
        int cx = guiLeft + 225; int cy = guiTop + 130;
        func_73734_a(cx - 110, cy - 90, cx + 110, cy + 90, 0xEE050505);
        CustomFontRenderer.drawString("ПАРАМЕТРЫ ПРЕДМЕТА", cx - 95, cy - 80, fontSmall);
        CustomFontRenderer.drawString("ID ПРЕДМЕТА:", cx - 100, cy - 60, fontSmall);
        fieldItemId.field_146209_f = cx - 100; fieldItemId.field_146210_g = cy - 50; fieldItemId.func_146194_f();
        CustomFontRenderer.drawString("КОЛ-ВО:", cx - 100, cy - 30, fontSmall);
        fieldAmount.field_146209_f = cx - 100; fieldAmount.field_146210_g = cy - 20; fieldAmount.func_146194_f();
        CustomFontRenderer.drawString("ШАНС:", cx - 40, cy - 30, fontSmall);
        fieldChance.field_146209_f = cx - 40; fieldChance.field_146210_g = cy - 20; fieldChance.func_146194_f();

        // Clicking this line toggles the dropdown; the click hook tests a 150 by 15 box starting
        // at cy + 5.
        String rTxt = "РЕДКОСТЬ: §e" + editingItem.rarity.name();
        CustomFontRenderer.drawString(rTxt, cx - 100, cy + 5, fontSmall);

        if (rarityDropdownOpen) {
            func_73734_a(cx - 100, cy + 20, cx, cy + 85, 0xFF111111);
            int ry = cy + 25;
            // Entries follow CaseRarity.values() order, 11 pixels apart with 10-pixel hit boxes;
            // the click hook walks the same order, so a click picks the row drawn under it.
            for (CaseRarity r : CaseRarity.values()) {
                boolean h = isHover(mx, my, cx - 95, ry, 90, 10);
                String colorCode = h ? "§a" : "§7";
                CustomFontRenderer.drawString(colorCode + r.name(), cx - 95, ry, fontSmall);
                ry += 11;
            }
        }
        drawButton(cx + 20, cy + 55, 70, 20, "ОК", isHover(mx, my, cx + 20, cy + 55, 70, 20));
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // Escape is ignored in ROLL, and the top-right control is skipped there as well, so that
        // state is left only through ЗАБРАТЬ.
        if (keyCode == Keyboard.KEY_ESCAPE && currentState == State.ROLL) return;
        // The parent handler is not called, so Escape never closes the screen directly; it only
        // steps back, and closes the screen only from LIST.
        if (keyCode == Keyboard.KEY_ESCAPE) { handleBackNavigation(); }
        // Every key goes to all five fields; a field without focus ignores it.
        fieldItemId.func_146201_a(typedChar, keyCode);
        fieldAmount.func_146201_a(typedChar, keyCode);
        fieldChance.func_146201_a(typedChar, keyCode);
        fieldCaseName.func_146201_a(typedChar, keyCode);
        fieldCaseIcon.func_146201_a(typedChar, keyCode);
    }

    private void handleBackNavigation() {
        // Passing null closes the screen and returns to the game.
        if (currentState == State.LIST) { this.field_146297_k.func_147108_a(null); }
        else {
            // EDIT_ITEM and ADD_ITEM return to EDIT_CASE, EDIT_CASE returns to SETTINGS, and VIEW,
            // ROLL and SETTINGS return to LIST.
            if (currentState == State.EDIT_ITEM || currentState == State.ADD_ITEM) currentState = State.EDIT_CASE;
            else if (currentState == State.EDIT_CASE) currentState = State.SETTINGS;
            else currentState = State.LIST;
        }
        // Resetting the scroll makes the next list start at the top.
        scrollOffset = 0;
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        // Each wheel notch moves the grid 15 pixels, upward for positive deltas; only the two list
        // states scroll, and the bounds are applied in drawCaseList.
        if (currentState == State.LIST || currentState == State.SETTINGS) {
            int dWheel = Mouse.getEventDWheel();
            if (dWheel != 0) scrollOffset += (dWheel > 0 ? -15 : 15);
        }
    }

    private void drawCaseList(int mx, int my) {
        int listX = guiLeft + 20; int listY = guiTop + 50;
        int listW = GUI_WIDTH - 40; int listH = GUI_HEIGHT - 70;
        startScissor(listX, listY, listW, listH);
        // Copying gives indexed access; processCaseSelection walks the same values with the same
        // layout, so hit boxes line up with the cards as long as the map yields them in the same
        // order.
        List<CaseData> allCases = new ArrayList<>(CaseStorage.CASES.values());
        // Four cards per row and 95 pixels per row; with 9 cases, rows = 3 and maxScroll = 3 * 95
        // - 190 = 95.
        int rows = (int) Math.ceil(allCases.size() / 4.0);
        int maxScroll = Math.max(0, rows * 95 - listH);
        if (scrollOffset < 0) scrollOffset = 0;
        if (scrollOffset > maxScroll) scrollOffset = maxScroll;

        for (int i = 0; i < allCases.size(); i++) {
            CaseData cData = allCases.get(i);
            // Card 5 lands in column 1, row 1: x = listX + 105 and y = listY + 95 - scrollOffset.
            int x = listX + (i % 4) * 105; int y = listY + (i / 4) * 95 - scrollOffset;
            // Cards wholly outside the 190-pixel window are skipped; partly visible ones are drawn
            // and cut by the scissor.
            if (y + 85 > listY && y < listY + listH) {
                boolean hover = isHover(mx, my, x, y, 95, 85);
                func_73734_a(x, y, x + 95, y + 85, hover ? 0xFF252525 : 0xFF1A1A1A);
                func_73734_a(x, y + 83, x + 95, y + 85, 0xFF3D5AFE);
                // An icon id missing from the item registry leaves the card without an icon but
                // still draws its box and name.
                Item icon = (Item) Item.field_150901_e.func_82594_a(cData.iconItem);
                if (icon != null) renderItem(new ItemStack(icon), x + 30, y + 13, 2.0f);
                int tw = CustomFontRenderer.getStringWidth(fontSmall, cData.name);
                CustomFontRenderer.drawString(cData.name, x + (95 - tw)/2, y + 65, fontSmall);
            }
        }
        endScissor();
    }

    private void drawCaseView(int mx, int my) {
        int cx = guiLeft + 25; int cy = guiTop + 85;
        CustomFontRenderer.drawString("СОДЕРЖИМОЕ:", cx, cy - 20, fontSmall);
        // Drops are grouped by rarity order. Stream.sorted is stable here, so equal rarities keep
        // their list order, and the edit click handler and the tooltips, which sort the same way,
        // reach the same drop for the same tile.
        List<CaseContent> sortedDrops = selectedCase.drops.stream().sorted(Comparator.comparingInt(c -> c.rarity.ordinal())).collect(Collectors.toList());
        for (int i = 0; i < sortedDrops.size(); i++) {
            CaseContent drop = sortedDrops.get(i);
            // Ten tiles per row, 42 pixels apart and 40 pixels down; drop 13 sits in column 3, row
            // 1.
            int x = cx + (i % 10) * 42; int y = cy + (i / 10) * 40;
            GL11.glPushMatrix();
            this.field_146297_k.func_110434_K().func_110577_a(rarityTextures.get(drop.rarity));
            Utils.draw(x, y, 35.0, 35.0);
            GL11.glPopMatrix();
            // Drawn at 1.5 times size, so the 16-pixel icon covers 24 pixels, inset onto the
            // 35-pixel tile.
            renderItem(drop.getStack(), x + 6, y + 5, 1.5f);
        }
        if (currentState == State.VIEW) {
            int btnY = guiTop + GUI_HEIGHT - 35;
            drawButton(guiLeft + 180, btnY, 90, 22, "ОТКРЫТЬ", isHover(mx, my, guiLeft + 180, btnY, 90, 22));
        }
    }

    /**
     * Builds the tape and starts the clock. selectedCase must have at least one drop, because the
     * random fill calls nextInt on the drop count, which throws on zero.
     */
    public void startRolling(ItemStack win, CaseRarity rarity) {
        this.serverWinStack = win; this.currentState = State.ROLL; this.finished = false;
        this.startTime = System.currentTimeMillis();
        // randomOffset ranges from -40 to 19, so the stop point falls between 3170 and 3229, at
        // most 30 pixels off the win's centre; a slot is 80 wide, so the marker stays on slot 40
        // without always hitting its middle.
        double randomOffset = new Random().nextInt(60) - 40.0;
        this.targetOffset = (ITEM_SIZE * TARGET_INDEX) + (randomOffset + 10.0);
        this.tape.clear();
        for (int i = 0; i < 100; i++) {
            // Only slot 40 holds the server's stack; the other 99 are drops picked uniformly from
            // the case's list and only fill the tape.
            if (i == TARGET_INDEX) tape.add(new RouletteItem(win, rarity));
            else {
                CaseContent rand = selectedCase.drops.get(new Random().nextInt(selectedCase.drops.size()));
                tape.add(new RouletteItem(rand.getStack(), rand.rarity));
            }
        }
    }

    private void drawRoulette(int mx, int my, float pt) {
        int cy = guiTop + 130; int cx = guiLeft + 225;
        int rx = guiLeft + 10; int ry = cy - 40;
        int rw = GUI_WIDTH - 20; int rh = 80;

        if (!finished) {
            long elapsed = System.currentTimeMillis() - startTime;
            // Quartic ease-out: at t = 0.5 (4 seconds), easing = 1 - 0.5^4 = 0.9375, so most of
            // the distance is covered early. The first frame past 8000 ms snaps to the target and
            // sets finished, which shows the result text and ЗАБРАТЬ.
            if (elapsed < spinDuration) {
                double t = (double) elapsed / spinDuration;
                double easing = 1 - Math.pow(1 - t, 4);
                currentOffset = (float) (easing * targetOffset);
            } else { currentOffset = (float) targetOffset; finished = true; }
        }

        startScissor(rx, ry, rw, rh);
        GL11.glPushMatrix();
        // Slot i starts at i * 80, so after this shift its left edge sits at cx - 40 + 80i -
        // currentOffset; at offset 3200, slot 40 spans cx - 40 to cx + 40.
        GL11.glTranslated(cx - (ITEM_SIZE / 2.0) - currentOffset, 0, 0);
        for (int i = 0; i < tape.size(); i++) {
            RouletteItem item = tape.get(i);
            int x = i * ITEM_SIZE;
            GL11.glPushMatrix();
            this.field_146297_k.func_110434_K().func_110577_a(rarityTextures.get(item.rarity));
            Utils.draw(x + 5, cy - 40, 70.0, 80.0);
            GL11.glPopMatrix();
            renderItem(item.stack, x + (ITEM_SIZE/2) - 19, cy - 20, 2.5f);
        }
        GL11.glPopMatrix(); endScissor();

        // Four black bars frame the 430 by 80 viewport over the clipped tape edges.
        func_73734_a(rx - 2, ry - 5, rx + rw + 2, ry, 0xFF000000);
        func_73734_a(rx - 2, ry + rh, rx + rw + 2, ry + rh + 5, 0xFF000000);
        func_73734_a(rx - 5, ry, rx, ry + rh, 0xFF000000);
        func_73734_a(rx + rw, ry, rx + rw + 5, ry + rh, 0xFF000000);

        GL11.glPushMatrix();
        // Raised by 300 with the depth test off, so the gold marker stays in front of the 3D item
        // models drawn just before it.
        GL11.glTranslatef(0, 0, 300f);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        func_73734_a(cx - 1, ry, cx + 1, ry + rh, 0xFFFFD700);
        GL11.glEnable(GL11.GL_DEPTH_TEST);

        // Centred by subtracting half the title's width in the main font.
        String title = finished ? "§aВЫ ВЫИГРАЛИ: §f" + serverWinStack.func_82833_r() : "§eОТКРЫТИЕ КЕЙСА...";
        CustomFontRenderer.drawString(title, cx - CustomFontRenderer.getStringWidth(fontMain, title)/2, cy - 80, fontMain);
        if (finished) {
            // This box, 100 by 25 at cx - 50 and cy + 65, must match the one tested in the ROLL
            // branch of the click hook.
            int bx = cx - 50; int by = cy + 65;
            drawButton(bx, by, 100, 25, "ЗАБРАТЬ", isHover(mx, my, bx, by, 100, 25));
        }
        GL11.glPopMatrix();
    }

    @Override
    protected void func_73864_a(int mx, int my, int btn) {
        // While the tape spins, every click is ignored, including those on the text fields and the
        // back control.
        if (currentState == State.ROLL && !finished) return;
        // Each field takes or drops focus based on the position it was last drawn at.
        fieldItemId.func_146192_a(mx, my, btn);
        fieldAmount.func_146192_a(mx, my, btn);
        fieldChance.func_146192_a(mx, my, btn);
        fieldCaseName.func_146192_a(mx, my, btn);
        fieldCaseIcon.func_146192_a(mx, my, btn);

        int bx = guiLeft + GUI_WIDTH - 25;
        int by = guiTop + 12;
        if (currentState != State.ROLL && isHover(mx, my, bx, by, 20, 20)) { handleBackNavigation(); return; }

        if (currentState == State.LIST) {
            int headerWidth = CustomFontRenderer.getStringWidth(fontHeader, "КЕЙСЫ");
            int addX = guiLeft + 15 + headerWidth + 10;
            int addY = by - 2;
            if (isHover(mx, my, addX, addY, 16, 16)) {
                if (this.field_146297_k.field_71439_g.func_70005_c_().equals("CaseAdmin") || this.field_146297_k.field_71439_g.func_70003_b(2, "")) {
                    currentState = State.SETTINGS;
                    return;
                }
            }
            // A click that is not on the plus icon is tested against the case cards and opens VIEW
            // for the card hit.
            processCaseSelection(mx, my, State.VIEW);
        }
        else if (currentState == State.SETTINGS) {
            // After a hit, editingCase is set, so the name and icon fields are filled from it
            // before the editor shows.
            processCaseSelection(mx, my, State.EDIT_CASE);
            if (currentState == State.EDIT_CASE) {
                fieldCaseName.func_146180_a(editingCase.name);
                fieldCaseIcon.func_146180_a(editingCase.iconItem);
            }
        }
        else if (currentState == State.EDIT_CASE) {
            int btnY = guiTop + GUI_HEIGHT - 35;
            if (isHover(mx, my, guiLeft + 30, btnY, 80, 22)) {
                // The server receives the delete, and the local map drops the case at once so the
                // list no longer shows it.
                OmegaCase.NETWORK.sendToServer(new PacketDeleteCase(editingCase.id));
                CaseStorage.CASES.remove(editingCase.id); currentState = State.SETTINGS;
            }
            if (isHover(mx, my, guiLeft + 185, btnY, 90, 22)) {
                // A new drop starts with default values (stone, amount 1, chance 10.0, COMMON),
                // while the id field starts empty.
                editingItem = new CaseContent("minecraft:stone", 1, 10.0, CaseRarity.COMMON);
                fieldItemId.func_146180_a(""); fieldAmount.func_146180_a("1"); fieldChance.func_146180_a("10.0");
                currentState = State.ADD_ITEM; return;
            }
            if (isHover(mx, my, guiLeft + 340, btnY, 80, 22)) {
                // Name and icon are copied from the fields onto the case object, then the whole
                // case is sent.
                editingCase.name = fieldCaseName.func_146179_b();
                editingCase.iconItem = fieldCaseIcon.func_146179_b();
                OmegaCase.NETWORK.sendToServer(new PacketUpdateCase(editingCase));
                currentState = State.SETTINGS;
            }
            int cx = guiLeft + 25; int cy = guiTop + 85;
            // Uses the same sort and grid as drawCaseView, so the clicked tile maps to the same
            // drop, and editingItem becomes that drop object itself.
            List<CaseContent> sortedDrops = editingCase.drops.stream().sorted(Comparator.comparingInt(c -> c.rarity.ordinal())).collect(Collectors.toList());
            for (int i = 0; i < sortedDrops.size(); i++) {
                int x = cx + (i % 10) * 42; int y = cy + (i / 10) * 40;
                if (isHover(mx, my, x, y, 35, 35)) {
                    editingItem = sortedDrops.get(i);
                    fieldItemId.func_146180_a(editingItem.itemId);
                    fieldAmount.func_146180_a(String.valueOf(editingItem.amount));
                    fieldChance.func_146180_a(String.valueOf(editingItem.chance));
                    currentState = State.EDIT_ITEM; return;
                }
            }
        }
        else if (currentState == State.EDIT_ITEM || currentState == State.ADD_ITEM) {
            int midX = guiLeft + 225; int midY = guiTop + 130;
            if (isHover(mx, my, midX - 100, midY + 5, 150, 15)) { rarityDropdownOpen = !rarityDropdownOpen; return; }
            if (rarityDropdownOpen) {
                int ry = midY + 25;
                for (CaseRarity r : CaseRarity.values()) {
                    if (isHover(mx, my, midX - 95, ry, 90, 10)) { editingItem.rarity = r; rarityDropdownOpen = false; return; }
                    ry += 11;
                }
            }
            if (isHover(mx, my, midX + 20, midY + 55, 70, 20)) {
                try {
                    // Both numbers are parsed before anything is assigned, so text such as "abc"
                    // raises NumberFormatException; the catch swallows it and the item, case and
                    // state stay as they were.
                    int amount = Integer.parseInt(fieldAmount.func_146179_b());
                    double chance = Double.parseDouble(fieldChance.func_146179_b());
                    editingItem.itemId = fieldItemId.func_146179_b();
                    editingItem.amount = amount; editingItem.chance = chance;
                    // Only a new drop is appended; an edited drop is already in the list.
                    if(currentState == State.ADD_ITEM) editingCase.drops.add(editingItem);
                    OmegaCase.NETWORK.sendToServer(new PacketUpdateCase(editingCase));
                    currentState = State.EDIT_CASE;
                } catch (Exception e) {}
            }
        }
        else if (currentState == State.VIEW) {
            if (isHover(mx, my, guiLeft + 180, guiTop + GUI_HEIGHT - 35, 90, 22)) {
                // Only the request is sent here; the screen stays in VIEW until startRolling is
                // called with the result.
                OmegaCase.NETWORK.sendToServer(new PacketOpenCase(selectedCase.id));
            }
        }
        else if (currentState == State.ROLL && finished) {
            if (isHover(mx, my, guiLeft + 225 - 50, guiTop + 130 + 65, 100, 25)) {
                // The reward is sent as the won item's registry name and stack size, then the
                // screen returns to LIST.
                String id = Item.field_150901_e.func_148750_c(serverWinStack.func_77973_b());
                OmegaCase.NETWORK.sendToServer(new PacketGetReward(id, serverWinStack.field_77994_a));
                currentState = State.LIST;
            }
        }
    }

    private void processCaseSelection(int mx, int my, State next) {
        // Rebuilds the drawCaseList layout, including scrollOffset, to find the card under the
        // cursor; next decides whether the hit becomes editingCase (EDIT_CASE) or selectedCase.
        int listX = guiLeft + 20; int listY = guiTop + 50; int i = 0;
        for (CaseData cData : CaseStorage.CASES.values()) {
            int x = listX + (i % 4) * 105; int y = listY + (i / 4) * 95 - scrollOffset;
            if (isHover(mx, my, x, y, 95, 85)) {
                if (next == State.EDIT_CASE) editingCase = cData; else selectedCase = cData;
                currentState = next; break;
            }
            i++;
        }
    }

    private void drawButton(int x, int y, int w, int h, String txt, boolean hov) {
        // Filled box, blue on hover; the text is centred horizontally by its fontSmall width and
        // vertically assuming 8-pixel-high text.
        func_73734_a(x, y, x + w, y + h, hov ? 0xFF3D5AFE : 0xFF252525);
        CustomFontRenderer.drawString(txt, x + (w - CustomFontRenderer.getStringWidth(fontSmall, txt))/2, y + (h - 8)/2, fontSmall);
    }
    private void startScissor(int x, int y, int w, int h) {
        // glScissor works in window pixels with its origin at the bottom left, so coordinates are
        // multiplied by the scale factor and y is flipped; with scale 2, y 50, h 190 and a
        // 960-pixel-high window, the box starts 960 - 480 = 480 from the bottom.
        ScaledResolution res = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
        int s = res.func_78325_e(); GL11.glEnable(GL11.GL_SCISSOR_TEST);
        GL11.glScissor(x * s, this.field_146297_k.field_71440_d - (y + h) * s, w * s, h * s);
    }
    private void endScissor() { GL11.glDisable(GL11.GL_SCISSOR_TEST); }
    private void renderItem(ItemStack stack, int x, int y, float scale) {
        // Item lighting is on only while the model draws, and the matrix push keeps the translate
        // and scale local; at scale 2.0 the 16-pixel icon covers 32 pixels.
        GL11.glPushMatrix(); RenderHelper.func_74520_c();
        GL11.glTranslated(x, y, 0); GL11.glScaled(scale, scale, scale);
        this.itemRender.func_82406_b(this.field_146289_q, this.field_146297_k.func_110434_K(), stack, 0, 0);
        RenderHelper.func_74518_a(); GL11.glPopMatrix();
    }
    /**
     * Edges are inclusive, so a box of width w catches w + 1 columns.
     */
    private boolean isHover(int mx, int my, int x, int y, int w, int h) { return mx >= x && mx <= x + w && my >= y && my <= y + h; }

    /**
     * Pairs a stack with its rarity so the tape knows which background tile to draw.
     */
    private static class RouletteItem {
        ItemStack stack; CaseRarity rarity;
        RouletteItem(ItemStack s, CaseRarity r) { stack = s; rarity = r; }
    }

    /**
     * Uses the same sort and grid as drawCaseView; a hit tile shows its display name and its
     * rarity in that rarity's chat colour.
     */
    private void drawCaseViewTooltips(int mx, int my) {
        if (selectedCase == null) return;
        int cx = guiLeft + 25;
        int cy = guiTop + 85;
        List<CaseContent> drops = selectedCase.drops.stream().sorted(Comparator.comparingInt(c -> c.rarity.ordinal())).collect(Collectors.toList());

        for (int i = 0; i < drops.size(); i++) {
            int x = cx + (i % 10) * 42;
            int y = cy + (i / 10) * 40;

            if (isHover(mx, my, x, y, 35, 35)) {
                List<String> list = new ArrayList<>();
                list.add(drops.get(i).getStack().func_82833_r());
                list.add("§7Редкость: " + drops.get(i).rarity.chatColor + drops.get(i).rarity.name);
                this.func_146283_a(list, mx, my);
            }
        }
    }

}
