// Stand-in for the host (Minecraft 1.7.10): chat colours, written as § and a code.
package net.minecraft.util;

public enum EnumChatFormatting
{
    /**
     * Only five colours here; Minecraft has more.
     */
    GRAY('7'), AQUA('b'), DARK_PURPLE('5'), RED('c'), GOLD('6');

    private final char code;

    EnumChatFormatting(char code)
    {
        this.code = code;
    }

    @Override public String toString()
    {
        return "§" + code;
    }
}
