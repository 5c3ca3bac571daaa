/*
 * Records each food a player eats in PlayerFoodTracker by hooking the start of consumeItem, while
 * the stack in use is still intact.
 */
package com.obdavex.mixin;

import com.obdavex.PlayerFoodTracker;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {
    @Inject(method = "consumeItem", at = @At("HEAD"))
    private void onItemConsume(CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        // 取正在使用的物品，副手进食时也能记录正确的食物
        class_1799 stack = player.method_6030();

        // The hasEaten check keeps an item from being added twice, and non-food stacks are
        // skipped.
        if (stack.method_19267() && !PlayerFoodTracker.hasEaten(player, stack.method_7909())) {
            PlayerFoodTracker.addEatenFood(player, stack.method_7909());
        }
    }
}
