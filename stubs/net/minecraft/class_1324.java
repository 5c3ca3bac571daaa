// Stand-in for Minecraft's EntityAttributeInstance: a base value plus additive modifiers by UUID.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final Map<UUID, class_1322> modifiers = new HashMap<>();
    private double baseValue;

    public class_1324(class_1320 attribute) { baseValue = attribute.fallback; }
    public double method_6201() { return baseValue; }
    public void method_6192(double baseValue) { this.baseValue = baseValue; }
    public void method_6203() { modifiers.clear(); }
    public void method_6200(UUID id) { modifiers.remove(id); }
    public void method_26837(class_1322 modifier) { modifiers.put(modifier.id, modifier); }
    public double method_6194() { return baseValue + modifiers.values().stream().mapToDouble(m -> m.amount).sum(); }
}
