/*
 * Tracks which food ids one player has eaten and a health maximum, and keeps a single bonus
 * modifier on the player's health attribute. addEatenFood records a new food and raises the stored
 * maximum by the configured gain, up to the configured cap. apply recomputes the bonus from the
 * food count and overwrites that stored maximum. writeNbt and readNbt keep both values under
 * "eaten_foods" and "max_health".
 */
package com.obdavex;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_5134;

public class PlayerFoodState {
    /**
     * A fixed id lets each apply remove the previous bonus before adding the new one, so at most
     * one such modifier exists.
     */
    private static final UUID HEALTH_MODIFIER_ID = UUID.fromString("d5d5d5d5-d5d5-d5d5-d5d5-d5d5d5d5d5d5");
    private Set<String> eatenFoods = new HashSet<>();
    private double maxHealth = 20.0D;

    public Set<String> getEatenFoods() {
        return eatenFoods;
    }

    public void addEatenFood(String foodId) {
        // A repeated food changes nothing. With gain 2 and cap 40, a maximum of 20 becomes 22, and
        // 39 becomes 40.
        if (!eatenFoods.contains(foodId)) {
            eatenFoods.add(foodId);

            // 增加生命值上限
            double newMaxHealth = Math.min(maxHealth + ModConfig.getInstance().getHealthyGain(), 
                                         ModConfig.getInstance().getMaxHealthy());
            Obdavex.LOGGER.info("增加生命值上限: {} -> {}", maxHealth, newMaxHealth);
            maxHealth = newMaxHealth;
        }
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
    }

    public class_2487 writeNbt(class_2487 nbt) {
        class_2499 foodList = new class_2499();
        for (String foodId : eatenFoods) {
            foodList.add(class_2519.method_23256(foodId));
        }
        nbt.method_10566("eaten_foods", foodList);
        nbt.method_10549("max_health", maxHealth);
        return nbt;
    }

    public void readNbt(class_2487 nbt) {
        // Foods go straight into the set, so loading does not raise maxHealth. A missing
        // "max_health" leaves the current value in place.
        eatenFoods.clear();
        if (nbt.method_10545("eaten_foods")) {
            class_2499 foodList = nbt.method_10554("eaten_foods", 8); // 8 = String type
            for (int i = 0; i < foodList.size(); i++) {
                eatenFoods.add(foodList.method_10608(i));
            }
        }
        if (nbt.method_10545("max_health")) {
            maxHealth = nbt.method_10574("max_health");
        }
    }

    public void apply(class_1657 player) {
        try {
            // 获取最大生命值属性实例
            class_1324 attributeInstance = player.method_5996(class_5134.field_23716);
            if (attributeInstance != null) {
                // 移除原有的生命值修改器
                attributeInstance.method_6200(HEALTH_MODIFIER_ID);
                
                // 计算总的生命值加成（每种食物提供指定生命值加成，不超过系统上限）
                double healthyGain = ModConfig.getInstance().getHealthyGain();
                double maxHealthy = ModConfig.getInstance().getMaxHealthy();
                // The bonus is the food count times the gain, limited to the room between the
                // attribute's method_6201 value and the cap. With 20 there, a cap of 40 and three
                // foods at gain 2, this gives min(6, 20) = 6 and a maximum of 26. A value above
                // the cap makes the bonus negative.
                double additionalHealth = Math.min(eatenFoods.size() * healthyGain, 
                    maxHealthy - attributeInstance.method_6201());
                maxHealth = attributeInstance.method_6201() + additionalHealth;
                maxHealth = Math.min(maxHealth, maxHealthy);

                // 记录日志，便于调试
                Obdavex.LOGGER.info("更新玩家 {} 的生命值：基础值={}, 已吃食物数={}, 食物加成={}, 最终值={}, 系统上限={}", 
                    player.method_5477().getString(),
                    attributeInstance.method_6201(),
                    eatenFoods.size(),
                    additionalHealth,
                    maxHealth,
                    maxHealthy);
                
                // 创建新的生命值加成修改器
                if (additionalHealth > 0) {
                    // Only a positive bonus is added, so a zero or negative result leaves no bonus
                    // after the removal above.
                    class_1322 healthModifier = new class_1322(
                        HEALTH_MODIFIER_ID,
                        "Food Advancement Health Bonus",
                        additionalHealth,
                        class_1322.class_1323.field_6328
                    );
                    
                    // 添加修改器
                    attributeInstance.method_26837(healthModifier);
                }
                
                // 如果当前生命值超过新的最大值，将其限制在最大值内
                float currentHealth = player.method_6032();
                float newMaxHealth = player.method_6063();
                if (currentHealth > newMaxHealth) {
                    player.method_6033(newMaxHealth);
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed. If it happens after the removal, the player
            // has no bonus until the next apply.
            Obdavex.LOGGER.error("应用生命值修改时出错：" + e.getMessage(), e);
        }
    }
}
