package com.obdavex;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class FoodStateTest {
    final MinecraftServer server = new MinecraftServer();
    final class_1792 apple = class_7923.ITEMS.get("apple");

    class_3222 player(String name) {
        return new class_3222(server.method_3847(class_1937.field_25179), name);
    }

    @Test
    void saverAndLoaderKeepsOneStatePerServerAndPlayer() {
        class_3222 steve = player("Steve");
        PlayerFoodState state = FoodStateSaverAndLoader.getPlayerState(steve);
        assertSame(state, FoodStateSaverAndLoader.getPlayerState(steve));
        assertNotSame(state, FoodStateSaverAndLoader.getPlayerState(player("Alex")));
        state.addEatenFood("minecraft:apple");
        state.addEatenFood("minecraft:bread");
        FoodStateSaverAndLoader.applyPlayerState(steve);
        assertEquals(24.0F, steve.method_6063());
        assertEquals(24.0F, steve.method_6032());
        class_2487 nbt = FoodStateSaverAndLoader.getServerState(server).method_75(new class_2487());
        assertEquals(nbt.toString(), FoodStateSaverAndLoader.createFromNbt(nbt).method_75(new class_2487()).toString());
    }

    @Test
    void baseMaxHealthAboveTheCapIsKept() {
        class_3222 giant = player("Giant");
        giant.method_5996(class_5134.field_23716).method_6192(50.0D);
        PlayerFoodTracker.addEatenFood(giant, apple);
        assertEquals(50.0F, giant.method_6063());
    }

    @Test
    void readNbtWithoutKeysClearsFoodsAndKeepsMaxHealth() {
        PlayerFoodState state = new PlayerFoodState();
        state.addEatenFood("minecraft:apple");
        state.readNbt(new class_2487());
        assertTrue(state.getEatenFoods().isEmpty());
        assertEquals(22.0D, state.getMaxHealth());
    }

    @Test
    void playerDataWithoutTheKeyLeavesTheStateAlone() {
        class_3222 bob = player("Bob");
        PlayerFoodTracker.addEatenFood(bob, apple);
        PlayerFoodTracker.loadPlayerState(bob, new class_2487());
        assertTrue(PlayerFoodTracker.hasEaten(bob, apple));
    }

    @Test
    void hasEatenWithoutPlayerOrWithUnregisteredItemIsFalse() {
        class_3222 tom = player("Tom");
        class_1792 unregistered = new class_1792("apple", true);
        PlayerFoodTracker.addEatenFood(tom, unregistered);
        assertFalse(PlayerFoodTracker.hasEaten(tom, unregistered));
        assertFalse(PlayerFoodTracker.hasEaten(null, apple));
    }
}
