// Stand-in for Minecraft's EntityAttributeModifier (additive only).
package net.minecraft;

import java.util.UUID;

public class class_1322 {
    final UUID id;
    final double amount;

    public class_1322(UUID id, String name, double amount, class_1323 operation) {
        this.id = id;
        this.amount = amount;
    }

    public enum class_1323 { field_6328 } // Operation.ADDITION
}
