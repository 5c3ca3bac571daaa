// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1799 {
    private final class_1792 item;

    public class_1799(class_1792 item) { this.item = item; }
    public class_1792 method_7909() { return item; }
    public boolean method_19267() { return item.method_19263(); }

    public List<class_2561> method_7950(class_1657 player, class_1836 context) { // getTooltip
        List<class_2561> lines = new ArrayList<>();
        lines.add(class_2561.method_43470(item.name));
        return lines;
    }
}
