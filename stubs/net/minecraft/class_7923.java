// Stand-in for Minecraft's Registries: the item registry, with the stand-in game's items by name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_7923 {
    public static final Map<String, class_1792> ITEMS = new LinkedHashMap<>();

    static {
        List.of("apple", "bread", "carrot", "cooked_beef", "golden_carrot").forEach(name -> ITEMS.put(name, new class_1792(name, true)));
        List.of("stone", "diamond").forEach(name -> ITEMS.put(name, new class_1792(name, false)));
    }

    public static final class_7922<class_1792> field_41178 = // ITEM
            item -> ITEMS.get(item.name) == item ? new class_2960("minecraft:" + item.name) : null;
}
