// Stand-in for the host (Minecraft 1.7.10): reads NBT from its text form, such as
// {id:"x",n:3,d:1.5,b:2b,l:[1,2]}. A bare number is an int, one with a dot a double, and a
// b, s, L, f or d suffix picks byte, short, long, float or double; other bare text is a string.
package net.minecraft.nbt;

public class JsonToNBT
{
    private final String text;
    private int pos;

    private JsonToNBT(String text)
    {
        this.text = text;
    }

    public static NBTBase func_150315_a(String text) throws NBTException
    {
        JsonToNBT parser = new JsonToNBT(text);
        NBTBase tag = parser.value();
        if (parser.skipSpace() < text.length())
        {
            throw new NBTException("Unexpected text after the tag at " + parser.pos);
        }
        return tag;
    }

    private int skipSpace()
    {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
        {
            pos++;
        }
        return pos;
    }

    private boolean next(char c)
    {
        if (skipSpace() < text.length() && text.charAt(pos) == c)
        {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) throws NBTException
    {
        if (!next(c))
        {
            throw new NBTException("Expected '" + c + "' at " + pos);
        }
    }

    private NBTBase value() throws NBTException
    {
        if (next('{'))
        {
            NBTTagCompound compound = new NBTTagCompound();
            while (!next('}'))
            {
                String key = token();
                expect(':');
                compound.func_74782_a(key, value());
                if (!next(','))
                {
                    expect('}');
                    break;
                }
            }
            return compound;
        }
        if (next('['))
        {
            NBTTagList list = new NBTTagList();
            while (!next(']'))
            {
                list.func_74742_a(value());
                if (!next(','))
                {
                    expect(']');
                    break;
                }
            }
            return list;
        }
        if (next('"'))
        {
            StringBuilder string = new StringBuilder();
            while (pos < text.length() && text.charAt(pos) != '"')
            {
                string.append(text.charAt(pos) == '\\' && pos + 1 < text.length() ? text.charAt(++pos) : text.charAt(pos));
                pos++;
            }
            expect('"');
            return new NBTBase(8, string.toString());
        }
        return number(token());
    }

    private String token() throws NBTException
    {
        int start = skipSpace();
        while (pos < text.length() && ",:]}[{\"".indexOf(text.charAt(pos)) < 0)
        {
            pos++;
        }
        if (pos == start)
        {
            throw new NBTException("Expected a value at " + pos);
        }
        return text.substring(start, pos).trim();
    }

    private static NBTBase number(String token)
    {
        String digits = token.substring(0, token.length() - 1);
        try
        {
            switch (token.charAt(token.length() - 1))
            {
                case 'b': case 'B': return new NBTBase(1, Byte.parseByte(digits));
                case 's': case 'S': return new NBTBase(2, Short.parseShort(digits));
                case 'l': case 'L': return new NBTBase(4, Long.parseLong(digits));
                case 'f': case 'F': return new NBTBase(5, Float.parseFloat(digits));
                case 'd': case 'D': return new NBTBase(6, Double.parseDouble(digits));
                // Java's parsers take forms such as 1. or Infinityd, which the game's digit
                // patterns leave as strings.
                default: return token.contains(".") ? new NBTBase(6, Double.parseDouble(token)) : new NBTBase(3, Integer.parseInt(token));
            }
        }
        catch (NumberFormatException e)
        {
            return new NBTBase(8, token);
        }
    }
}
