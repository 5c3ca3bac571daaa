// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public class_2520 method_10566(String key, class_2520 element) { values.put(key, element); return element; }
    public void method_10549(String key, double value) { values.put(key, value); }
    public void method_10556(String key, boolean value) { values.put(key, value); }
    public boolean method_10545(String key) { return values.containsKey(key); }
    public Set<String> method_10541() { return values.keySet(); }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
    public class_2499 method_10554(String key, int type) { return values.get(key) instanceof class_2499 l ? l : new class_2499(); }
    public double method_10574(String key) { return values.get(key) instanceof Double d ? d : 0.0D; }
    @Override public String toString() { return values.toString(); }
}
