/*
 * Handles two player events by reading the static settings held in Main. A permitted player who
 * types the reload command has it cancelled, and the config is re-read from disk and copied back
 * into Main's fields. On join, each configured line has its placeholders expanded and is then sent
 * either centred or with '&' colour codes translated. The configured sound is then played if it is
 * enabled.
 */
package com.lanlavex.elegantjoin.listeners;

import com.lanlavex.elegantjoin.Main;
import com.lanlavex.elegantjoin.utils.ChatCenter;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListeners implements Listener {

    @EventHandler
    public void command(PlayerCommandPreprocessEvent commandEvent) {
        Player p = commandEvent.getPlayer();
        // The whole message must equal the command, ignoring case, so any extra argument or space
        // means the event is left alone.
        if (p.hasPermission("elegantjoin.reload") && commandEvent.getMessage().equalsIgnoreCase("/elegantjoin reload")) {
            commandEvent.setCancelled(true);
            // The file must be reloaded before grabConfigInfo runs; otherwise grabConfigInfo would
            // copy the old cached values.
            Main.getInstance().reloadConfig();
            Main.grabConfigInfo();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3&lElegant&b&lJoin &8» &7You have successfully reloaded the config!"));
        }
    }

    @EventHandler
    public void join(PlayerJoinEvent join) {
        Player p = join.getPlayer();
        if (Main.centerEnabled)
            Main.joinMessage.forEach(s -> ChatCenter.sendCenteredMessage(p, Main.placeholders(p, s)));
        else {
            // Placeholders are expanded before the colour codes are translated, so '&' codes in
            // placeholder output are coloured too.
            Main.joinMessage.forEach(s -> p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.placeholders(p, s))));
        }
        // Player.playSound plays the sound at the player's own location and only to that player.
        if (Main.soundEnabled) p.playSound(p.getLocation(), Main.joinSound, Main.joinVolume, Main.joinPitch);
    }

}
