/*
 * Checks the plugin end to end through the stubbed server. @BeforeClass deletes the config file
 * and enables the plugin once, and every test shares that state. The tests run in name order, so
 * the reload test, which rewrites the config file, runs after the join test has seen the default
 * output.
 */
package com.lanlavex.elegantjoin;

import static org.junit.Assert.*;

import com.lanlavex.elegantjoin.utils.ChatCenter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.*;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ElegantJoinTest {

    private static final File CONFIG = new File("plugins/ElegantJoin/config.yml");

    @BeforeClass
    public static void enable() throws Exception {
        CONFIG.delete();
        // With empty standard input, the stub console loop ends at once, so main returns right
        // after onEnable.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        // The argument marks PlaceholderAPI as enabled in the stub plugin manager.
        Bukkit.main(new String[] {"PlaceholderAPI"});
    }

    private static List<String> join(String name) throws Exception {
        Player p = new Player(name);
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(p));
        // Returns every line sent to the new player during its join, sound records included.
        return p.received;
    }

    private static int spaces(String line) {
        Player p = new Player("Steve");
        ChatCenter.sendCenteredMessage(p, line);
        // Counts the padding as total length minus trimmed length, which holds while centered
        // lines end without spaces.
        return p.received.get(0).length() - p.received.get(0).trim().length();
    }

    @Test
    public void centeringMeasuresChatPixels() {
        String wide = "WWWWWWWWWWWWWWWWWWWW";
        // Narrow characters make the line shorter, so they get more padding, and bold adds a pixel
        // per character.
        assertTrue(spaces("iiiiiiiiiiiiiiiiiiii") > spaces(wide));
        assertTrue(spaces("&l" + wide) < spaces(wide));
        // Italic alone and a color code after bold both measure as plain text.
        assertEquals(spaces(wide), spaces("&a&o" + wide));
        assertEquals(spaces(wide), spaces("&l&a" + wide));
    }

    @Test
    public void enableWritesDefaultConfigAndUsesIt() {
        assertTrue(CONFIG.exists());
        assertTrue(Main.centerEnabled && Main.soundEnabled);
    }

    @Test
    public void joinSendsCenteredLinesAndSound() throws Exception {
        List<String> received = join("Steve");
        assertEquals("§7Welcome, §bSteve§7!", received.get(1).trim());
        assertTrue(received.get(1).startsWith("   "));
        // The stub records sounds as lines in this form, so the default config must play this
        // sound.
        assertEquals("sound ENTITY_PLAYER_LEVELUP 1.0 2.0", received.get(2));
    }

    @Test
    public void reloadNeedsPermissionAndReadsEditedConfig() throws Exception {
        List<String> before = join("Alex");
        // Turns centering and sound off and leaves a single line, so the output after a reload is
        // easy to tell apart.
        Files.write(CONFIG.toPath(), "options: {message: {center: false, lines: ['&aHi']}, sound: {enabled: false, name: BLOCK_NOTE_BLOCK_PLING}}".getBytes());
        Player guest = new Player("Guest");
        PlayerCommandPreprocessEvent command = new PlayerCommandPreprocessEvent(guest, "/elegantjoin reload");
        Bukkit.getPluginManager().callEvent(command);
        // Without the permission, the command is not cancelled and gets no reply, and the next
        // join still uses the old config.
        assertFalse(command.isCancelled());
        assertTrue(guest.received.isEmpty());
        assertEquals(before, join("Alex"));
        Player admin = new Player("Admin", "elegantjoin.reload");
        // The mixed case command still counts as a reload.
        command = new PlayerCommandPreprocessEvent(admin, "/ElegantJoin RELOAD");
        Bukkit.getPluginManager().callEvent(command);
        assertTrue(command.isCancelled());
        assertEquals(1, admin.received.size());
        // After the reload, the join sends only the uncentered line and plays no sound.
        assertEquals(Arrays.asList("§aHi"), join("Alex"));
    }
}
