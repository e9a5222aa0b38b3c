/*
 * Converts ampersand-prefixed color codes in text into chat formatting codes.
 */
package mmode.bungee;

import net.md_5.bungee.api.ChatColor;

public class ColorParser {

    public static String parseColor(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
