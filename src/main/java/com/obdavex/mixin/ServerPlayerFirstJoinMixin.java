/*
 * Sets a player's max health base and current health to the configured default when moveToSpawn
 * starts, and again when loaded data lacks the obdavex_initialized key. It stamps that key into
 * every saved compound so later loads skip the reset. Errors are logged and swallowed so that
 * spawning and loading carry on.
 */
package com.obdavex.mixin;

import com.obdavex.Obdavex;
import com.obdavex.ModConfig;

import net.minecraft.class_1324;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerFirstJoinMixin {
    /**
     * No flag is checked here, so the reset runs on every moveToSpawn call.
     */
    @Inject(method = "moveToSpawn", at = @At("HEAD"))
    private void onFirstSpawn(CallbackInfo ci) {
        try {
            class_3222 player = (class_3222) (Object) this;
            double defaultHealth = ModConfig.getInstance().getDefaultHealthy();

            class_1324 maxHealthAttribute = player.method_5996(class_5134.field_23716);
            if (maxHealthAttribute != null) {
                // Max health is raised first because setting health clamps to the current max;
                // with a default of 40 and an old max of 20, health would otherwise stop at 20.
                maxHealthAttribute.method_6192(defaultHealth);
                player.method_6033((float) defaultHealth);
                Obdavex.LOGGER.info("已初始化玩家 {} 的生命值为 {}", player.method_5477().getString(), defaultHealth);
            }
        } catch (Exception e) {
            Obdavex.LOGGER.error("设置玩家初始生命值时出错", e);
        }
    }

    // 使用自定义标签来确保只在首次加入时设置生命值
    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    private void saveFirstJoinFlag(class_2487 nbt, CallbackInfo ci) {
        // This is written unconditionally, so any player saved once carries the key.
        nbt.method_10556("obdavex_initialized", true);
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    private void loadAndCheckFirstJoin(class_2487 nbt, CallbackInfo ci) {
        if (!nbt.method_10545("obdavex_initialized")) {
            try {
                class_3222 player = (class_3222) (Object) this;
                double defaultHealth = ModConfig.getInstance().getDefaultHealthy();

                class_1324 maxHealthAttribute = player.method_5996(class_5134.field_23716);
                if (maxHealthAttribute != null) {
                    maxHealthAttribute.method_6192(defaultHealth);
                    player.method_6033((float) defaultHealth);
                    Obdavex.LOGGER.info("已初始化玩家 {} 的生命值为 {}", player.method_5477().getString(), defaultHealth);
                }
                // 标记该玩家已完成初始化
                nbt.method_10556("obdavex_initialized", true);
            } catch (Exception e) {
                Obdavex.LOGGER.error("设置玩家初始生命值时出错", e);
            }
        }
    }
}
