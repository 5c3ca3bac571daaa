// Stand-in for Minecraft's Formatting: the colour the mod uses.
package net.minecraft;

public enum class_124 {
    field_1075("aqua");

    final String colorName;

    class_124(String colorName) { this.colorName = colorName; }
}
