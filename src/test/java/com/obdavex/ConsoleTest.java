package com.obdavex;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConsoleTest {
    static List<String> play(String config, String... commands) throws Exception {
        Path dir = Files.createTempDirectory(Path.of(""), "run");
        if (config != null) {
            Files.writeString(Files.createDirectory(dir.resolve("config")).resolve("obdavex.json"), config);
        }
        Files.write(dir.resolve("commands"), List.of(commands));
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.Knot").directory(dir.toFile()).redirectInput(dir.resolve("commands").toFile()).redirectErrorStream(true).start();
        return new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
    }

    static List<String> health(List<String> output) {
        return output.stream().filter(line -> line.contains(": health ")).map(line -> line.replaceAll(".*health ", "")).toList();
    }

    @Test
    void startCallsOnInitialize() throws Exception {
        assertTrue(play(null).toString().contains("Obdavex 已加载"));
    }

    @Test
    void eatingANewFoodRaisesMaxHealthOnce() throws Exception {
        List<String> output = play(null, "join Steve", "eat apple", "eat apple", "eat stone");
        assertEquals(List.of("20.0/20.0", "20.0/22.0", "20.0/22.0", "20.0/22.0"), health(output));
        assertTrue(output.toString().contains("增加生命值上限: 20.0 -> 22.0"));
    }

    @Test
    void tooltipMarksOnlyUneatenFood() throws Exception {
        List<String> output = play(null, "join Steve", "tooltip apple", "eat apple", "tooltip apple", "tooltip stone");
        assertEquals(List.of("  apple", "  看起来神秘而陌生。 (aqua)", "  apple", "  stone"),
                output.stream().filter(line -> line.startsWith("  ")).toList());
    }

    @Test
    void leavingSavesAndJoiningRestores() throws Exception {
        List<String> output = play(null, "join Steve", "eat apple", "leave", "join Steve");
        assertTrue(output.contains("saved {obdavex={eaten_foods=[minecraft:apple], max_health=22.0}, obdavex_initialized=true, Health=20.0}"));
        assertEquals("20.0/22.0", health(output).get(3));
        assertEquals("15.0/20.0", health(play(null, "join Alex", "hurt", "leave", "join Alex")).get(3));
    }

    @Test
    void firstJoinGivesDefaultHealthAndMissingKeysKeepDefaults() throws Exception {
        assertEquals(List.of("30.0/30.0", "30.0/32.0"), health(play("{\"defaultHealthy\": 30.0}", "join Steve", "eat apple")));
    }

    @Test
    void respawnKeepsTheBonus() throws Exception {
        assertEquals("20.0/22.0", health(play(null, "join Steve", "eat apple", "die")).get(2));
    }

    @Test
    void configChangesGainAndCap() throws Exception {
        assertEquals(List.of("10.0/10.0", "10.0/14.0", "10.0/18.0", "10.0/18.0"), health(play(
                "{\"defaultHealthy\": 10.0, \"healthyGain\": 4.0, \"maxHealthy\": 18.0}", "join Alex", "eat bread", "eat carrot", "eat apple")));
    }

    @Test
    void unreadableConfigIsLoggedAndDefaultsHold() throws Exception {
        List<String> output = play("{", "join Steve", "eat apple");
        assertTrue(output.toString().contains("ERROR obdavex"));
        assertEquals(List.of("20.0/20.0", "20.0/22.0"), health(output));
    }
}
