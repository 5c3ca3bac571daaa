/*
 * Hooks the player's NBT save, NBT load and copy methods so that PlayerFoodTracker state is
 * written, read and carried over to a new player instance. On load, a player whose data lacks the
 * obdavex_initialized key first has health and max health set to the configured default.
 */
package com.obdavex.mixin;

import com.obdavex.ModConfig;
import com.obdavex.PlayerFoodTracker;

import net.minecraft.class_1324;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class PlayerEntityMixin {
    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    private void saveFood(class_2487 nbt, CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        PlayerFoodTracker.savePlayerState(player, nbt);
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    private void loadFood(class_2487 nbt, CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        // 检查是否是初次加入游戏
        if (!nbt.method_10545("obdavex_initialized")) {
            // 首次加入游戏，手动设置生命值
            double defaultHealth = ModConfig.getInstance().getDefaultHealthy();
            player.method_6033((float) defaultHealth);
            class_1324 maxHealth = player.method_6127().method_26842(class_5134.field_23716);
            if (maxHealth != null) {
                maxHealth.method_6192(defaultHealth);
            }
        }
        PlayerFoodTracker.loadPlayerState(player, nbt);
    }

    @Inject(method = "copyFrom", at = @At("TAIL"))
    private void copyFood(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        // This runs whether or not alive is set, so the tracked foods carry over on every copy.
        PlayerFoodTracker.copyPlayerState(oldPlayer, player);
    }
}
