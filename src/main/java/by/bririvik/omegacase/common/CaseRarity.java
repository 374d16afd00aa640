/*
 * Five drop rarities, each with a display name, a color int and a chat formatting color. Ordinals
 * are sent over the network and stored in NBT, so the order of the constants matters.
 */
package by.bririvik.omegacase.common;

import net.minecraft.util.EnumChatFormatting;

public enum CaseRarity
{
    //@formatter:off
    COMMON   ("Обычная",   0xFF999999, EnumChatFormatting.GRAY),
    RARE     ("Редкая",    0xFF00AAFF, EnumChatFormatting.AQUA),
    EPIC     ("Эпическая", 0xFFAA00AA, EnumChatFormatting.DARK_PURPLE),
    MYTHIC   ("Мифическая",0xFFFF5555, EnumChatFormatting.RED),
    LEGENDARY("Легендарная",0xFFFFAA00,EnumChatFormatting.GOLD);
    //@formatter:on

    public final String name;
    public final int color;
    public final EnumChatFormatting chatColor;

    CaseRarity(String name, int color, EnumChatFormatting chatColor)
    {
        this.name = name;
        this.color = color;
        this.chatColor = chatColor;
    }
}
