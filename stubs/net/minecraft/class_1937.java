// Stand-in for Minecraft's World.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public static final class_5321 field_25179 = new class_5321(); // OVERWORLD
    private final MinecraftServer server;

    protected class_1937(MinecraftServer server) { this.server = server; }
    public MinecraftServer method_8503() { return server; }
}
