// Stand-in for Minecraft's ServerPlayerEntity: the methods the mod's mixins target, under their intermediary names.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, String name) {
        super(world, name);
        method_14245(world);
    }

    public void method_5652(class_2487 nbt) {} // writeCustomDataToNbt
    public void method_5749(class_2487 nbt) {} // readCustomDataFromNbt
    public void method_6040() { super.method_6040(); } // consumeItem
    public void method_14203(class_3222 oldPlayer, boolean alive) {} // copyFrom
    public void method_14245(class_3218 world) {} // moveToSpawn
}
