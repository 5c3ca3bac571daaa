// Stand-in for Minecraft's server: one world, and a console that plays a player's moments as the game does.
package net.minecraft.server;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class MinecraftServer {
    private static final PrintStream OUT = new PrintStream(System.out, true, StandardCharsets.UTF_8);
    private final class_3218 overworld = new class_3218(this);
    private final Map<String, class_2487> savedData = new HashMap<>();
    private class_3222 player;

    public class_3218 method_3847(class_5321 key) { return key == class_1937.field_25179 ? overworld : null; } // getWorld

    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = (line.trim() + " ").split("\\s+", 2);
            OUT.println(server.run(words[0], words[1].trim()));
        }
    }

    private String run(String command, String argument) {
        class_1792 item = class_7923.ITEMS.get(argument);
        if (!command.matches("join|eat|tooltip|die|leave|hurt")) {
            return "unknown command: " + command;
        } else if (player == null && !command.equals("join")) {
            return "no player yet: join NAME first";
        } else if (command.matches("eat|tooltip") && item == null) {
            return "unknown item: " + argument;
        }
        String name = command.equals("join") ? argument : player.method_5477().getString();
        switch (command) {
            case "join" -> {
                player = new class_3222(overworld, name);
                if (savedData.containsKey(name)) {
                    player.method_5651(savedData.get(name));
                }
                ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, this);
            }
            case "eat" -> {
                player.activeItem = new class_1799(item);
                player.method_6040();
            }
            case "tooltip" -> new class_1799(item).method_7950(player, new class_1836() {}).forEach(line -> OUT.println("  " + line));
            case "hurt" -> player.method_6033(player.method_6032() - 5);
            case "die" -> {
                class_3222 oldPlayer = player;
                player = new class_3222(overworld, name);
                player.method_14203(oldPlayer, false);
                ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(oldPlayer, player, false);
            }
            default -> {
                savedData.put(name, player.method_5647(new class_2487()));
                OUT.println("saved " + savedData.get(name));
            }
        }
        return name + ": health " + player.method_6032() + "/" + player.method_6063();
    }
}
