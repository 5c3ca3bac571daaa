/*
 * Keeps an in-memory map from player UUID to PlayerFoodState and routes eating, saving, loading
 * and respawn through it. Each change ends in PlayerFoodState.apply, so the health bonus follows
 * the recorded foods.
 */
package com.obdavex;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class PlayerFoodTracker {
    private static final HashMap<UUID, PlayerFoodState> playerStates = new HashMap<>();

    public static Set<String> getEatenFoods(class_1657 player) {
        // A null player gets a new empty set that is not stored.
        if (player == null) {
            return new HashSet<>();
        }
        return playerStates.computeIfAbsent(player.method_5667(), uuid -> new PlayerFoodState())
                .getEatenFoods();
    }

    public static boolean hasEaten(class_1657 player, class_1792 item) {
        // Foods are keyed by the item's registry id string. An item with no id counts as not
        // eaten.
        class_2960 id = class_7923.field_41178.method_10221(item);
        if (id == null) {
            return false;
        }
        return getEatenFoods(player).contains(id.toString());
    }

    public static void addEatenFood(class_1657 player, class_1792 item) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        if (id == null) {
            return;
        }
        PlayerFoodState state = playerStates.computeIfAbsent(player.method_5667(), uuid -> new PlayerFoodState());
        state.addEatenFood(id.toString());
        state.apply(player);
    }

    public static void savePlayerState(class_3222 player, class_2487 tag) {
        // Nothing is written under "obdavex" for a player with no map entry.
        PlayerFoodState state = playerStates.get(player.method_5667());
        if (state != null) {
            tag.method_10566("obdavex", state.writeNbt(new class_2487()));
        }
    }

    public static void loadPlayerState(class_3222 player, class_2487 tag) {
        // Without an "obdavex" tag, any existing entry is kept. With one, a fresh state replaces
        // it.
        if (tag.method_10545("obdavex")) {
            PlayerFoodState state = new PlayerFoodState();
            state.readNbt(tag.method_10562("obdavex"));
            playerStates.put(player.method_5667(), state);
            state.apply(player);
        }
    }

    public static void clearPlayerState(class_1657 player) {
        playerStates.remove(player.method_5667());
    }

    public static void copyPlayerState(class_1657 source, class_1657 target) {
        PlayerFoodState state = playerStates.get(source.method_5667());
        if (state != null) {
            // The target shares the source's object rather than a copy, so later changes through
            // either UUID affect both.
            playerStates.put(target.method_5667(), state);
            state.apply(target);
        }
    }
}
