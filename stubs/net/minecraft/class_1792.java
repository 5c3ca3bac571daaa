// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
    final String name;
    private final boolean food;

    public class_1792(String name, boolean food) {
        this.name = name;
        this.food = food;
    }

    public boolean method_19263() { return food; } // isFood
}
