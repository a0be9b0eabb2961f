/*
 * Pads a chat message with leading spaces so it looks centered. It first translates & codes, then
 * estimates the pixel width of each visible character, adding one extra pixel per character while
 * bold is on.
 */
package com.lanlavex.elegantjoin.utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ChatCenter {

    private static final int CENTER_PX = 154;

    public static void sendCenteredMessage(Player p, String message) {
        message = ChatColor.translateAlternateColorCodes('&', message);
        int messagePx = 0;
        boolean code = false, bold = false;
        for (char c : message.toCharArray()) {
            if (c == ChatColor.COLOR_CHAR) {
                code = true;
            } else if (code) {
                code = false;
                // Bold starts at an l code and survives only the k, m, n or o format codes, so a
                // color or reset code after &l clears it.
                bold = c == 'l' || c == 'L' || (bold && "kmnoKMNO".indexOf(c) >= 0);
            } else {
                messagePx += width(c) + (bold ? 2 : 1);
            }
        }
        StringBuilder spaces = new StringBuilder();
        // With "WW", each W adds 5+1, so messagePx is 12; padding targets 154-6=148 px at 4 px per
        // space, giving 37 spaces.
        for (int px = 0; px < CENTER_PX - messagePx / 2; px += width(' ') + 1) spaces.append(' ');
        p.sendMessage(spaces + message);
    }

    private static int width(char c) {
        if ("il!.,:;|'`".indexOf(c) >= 0) return 1;
        if ("tI[] ".indexOf(c) >= 0) return 3;
        return 5;
    }

}
