/*
 * Registers server hooks that restore food state when a player joins and carry it over when a
 * player respawns.
 */
package com.obdavex;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

public class PlayerStateEvents {
    public static void register() {
        // 玩家加入游戏时恢复状态
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            // Reads the tag from the compound that method_5647 returns for a new empty compound.
            PlayerFoodTracker.loadPlayerState(player, player.method_5647(new class_2487()));
        });

        // 玩家死亡重生时保持状态
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // Respawns with alive set to true skip the copy.
            if (!alive) {
                PlayerFoodTracker.copyPlayerState(oldPlayer, newPlayer);
            }
        });
    }
}
