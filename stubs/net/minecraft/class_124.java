// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
    field_1075("aqua");

    final String colorName;

    class_124(String colorName) { this.colorName = colorName; }
}
