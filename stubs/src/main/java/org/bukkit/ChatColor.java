// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public final class ChatColor {

	public static final char COLOR_CHAR = '\u00A7';

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) >= 0) {
				// Unlike Bukkit, this stub leaves the code letter that follows unlowercased.
				chars[i] = COLOR_CHAR;
			}
		}
		return new String(chars);
	}
}
