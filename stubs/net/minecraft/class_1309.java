// Stand-in for Minecraft's LivingEntity (with Entity's members).
package net.minecraft;

import java.util.UUID;

public abstract class class_1309 {
    private final class_1937 world;
    private final String name;
    private final class_5131 attributes = new class_5131();
    private float health;
    public class_1799 activeItem;

    protected class_1309(class_1937 world, String name) {
        this.world = world;
        this.name = name;
        health = method_6063();
    }

    public UUID method_5667() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
    public class_1937 method_37908() { return world; }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public class_2487 method_5647(class_2487 nbt) { method_5652(nbt); nbt.method_10549("Health", health); return nbt; } // writeNbt
    public void method_5651(class_2487 nbt) { health = (float) nbt.method_10574("Health"); method_5749(nbt); } // readNbt
    protected abstract void method_5652(class_2487 nbt);
    protected abstract void method_5749(class_2487 nbt);
    public class_1324 method_5996(class_1320 attribute) { return attributes.method_26842(attribute); }
    public class_5131 method_6127() { return attributes; }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(health, method_6063())); }
    public float method_6063() { return (float) method_5996(class_5134.field_23716).method_6194(); }
    public class_1799 method_6030() { return activeItem; }
    public void method_6040() { activeItem = null; } // consumeItem
}
