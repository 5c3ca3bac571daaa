// Stand-in for Minecraft's AttributeContainer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5131 {
    private final Map<class_1320, class_1324> instances = new HashMap<>();

    public class_1324 method_26842(class_1320 attribute) { return instances.computeIfAbsent(attribute, class_1324::new); }
}
