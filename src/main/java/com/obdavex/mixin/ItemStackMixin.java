/*
 * Adds a hint line to the tooltip of any food item the viewing player has not eaten yet. It does
 * this by editing the list that the tooltip method returns, and it asks PlayerFoodTracker whether
 * the item counts as eaten.
 */
package com.obdavex.mixin;

import com.obdavex.PlayerFoodTracker;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2583;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemStackMixin {
    @Inject(method = "getTooltip", at = @At("RETURN"))
    private void addFoodTooltip(class_1657 player, class_1836 context, CallbackInfoReturnable<List<class_2561>> cir) {
        class_1799 stack = (class_1799)(Object)this;
        class_1792 item = stack.method_7909();

        // 检查是否是食物且没有被吃过
        if (item.method_19263() && !PlayerFoodTracker.hasEaten(player, item)) {
            // Because this runs at RETURN, the hook edits the returned list in place, so the
            // caller receives the added line.
            List<class_2561> tooltip = cir.getReturnValue();
            // 在物品名称下方添加提示文本
            int insertIndex = tooltip.size() >= 1 ? 1 : 0;
            tooltip.add(insertIndex,
                    class_2561.method_43470("看起来神秘而陌生。")
                            .method_10862(class_2583.field_24360.method_10977(class_124.field_1075)));
        }
    }
}
