/*
 * Stores each player's eaten food ids and health maximum in one world-saved object, and turns them
 * into attribute modifiers. method_75 and createFromNbt write and read the same layout: a
 * "players" compound keyed by UUID string, where each entry holds a "foods" string list and a
 * "maxHealth" double. getPlayerState and applyPlayerState both reach the single instance through
 * getServerState.
 */
package com.obdavex;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_26;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

public class FoodStateSaverAndLoader extends class_18 {
    private static final String NBT_KEY = "obdavex_state";
    private HashMap<UUID, PlayerFoodState> players = new HashMap<>();

    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2487 playersNbt = new class_2487();
        players.forEach((uuid, playerState) -> {
            class_2487 playerNbt = new class_2487();
            class_2499 foodList = new class_2499();
            for (String food : playerState.getEatenFoods()) {
                foodList.add(class_2519.method_23256(food));
            }
            playerNbt.method_10566("foods", foodList);
            playerNbt.method_10549("maxHealth", playerState.getMaxHealth());
            playersNbt.method_10566(uuid.toString(), playerNbt);
        });
        nbt.method_10566("players", playersNbt);
        return nbt;
    }

    public static FoodStateSaverAndLoader createFromNbt(class_2487 nbt) {
        FoodStateSaverAndLoader state = new FoodStateSaverAndLoader();
        class_2487 playersNbt = nbt.method_10562("players");
        playersNbt.method_10541().forEach(key -> {
            PlayerFoodState playerState = new PlayerFoodState();
            class_2487 playerNbt = playersNbt.method_10562(key);
            
            class_2499 foodList = playerNbt.method_10554("foods", 8); // 8 = String type
            for (int i = 0; i < foodList.size(); i++) {
                playerState.addEatenFood(foodList.method_10608(i));
            }
            
            // This must follow the food loop, because addEatenFood raises maxHealth once per food
            // and this line replaces that running total with the saved value.
            playerState.setMaxHealth(playerNbt.method_10574("maxHealth"));
            
            // A key that is not a UUID string makes UUID.fromString throw, which ends the whole
            // load.
            UUID uuid = UUID.fromString(key);
            state.players.put(uuid, playerState);
        });
        return state;
    }

    public static FoodStateSaverAndLoader getServerState(MinecraftServer server) {
        class_26 persistentStateManager = server.method_3847(class_1937.field_25179).method_17983();
        // Builds the instance from data saved under "obdavex" through createFromNbt when that data
        // exists, and otherwise builds an empty one.
        return persistentStateManager.method_17924(
                FoodStateSaverAndLoader::createFromNbt,
                FoodStateSaverAndLoader::new,
                "obdavex"
        );
    }

    public static PlayerFoodState getPlayerState(class_1309 player) {
        FoodStateSaverAndLoader serverState = getServerState(player.method_37908().method_8503());
        // The first lookup for a player stores a default state. The returned object is the live
        // map entry, so changes to it reach the saved data.
        return serverState.players.computeIfAbsent(player.method_5667(), uuid -> new PlayerFoodState());
    }

    public static void applyPlayerState(class_1309 player) {
        PlayerFoodState state = getPlayerState(player);
        class_1324 attr = player.method_5996(class_5134.field_23716);
        if (attr != null) {
            attr.method_6203(); // 清除所有属性修改器
            for (String foodId : state.getEatenFoods()) {
                // A name-based UUID gives each food the same modifier id on every call. Each food
                // adds 2.0, so three foods give three modifiers totalling 6.0.
                UUID foodUUID = UUID.nameUUIDFromBytes(("obdavex:" + foodId).getBytes());
                attr.method_26837(new class_1322(
                    foodUUID,
                    "FoodAdvancementHeart:" + foodId,
                    2.0,
                    class_1322.class_1323.field_6328
                ));
            }
            // Sets health to the value method_6063 returns once the modifiers have changed.
            player.method_6033(player.method_6063());
        }
    }
}
