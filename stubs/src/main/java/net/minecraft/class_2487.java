// Minecraft stand-in: NbtCompound, string and long values by key.
package net.minecraft;

import java.util.Optional;
import java.util.TreeMap;

public final class class_2487 {
    private final TreeMap<String, Object> values = new TreeMap<>();

    public Optional<String> method_10558(String key) {
        return values.get(key) instanceof String value ? Optional.of(value) : Optional.empty();
    }

    public Optional<Long> method_10537(String key) {
        return values.get(key) instanceof Long value ? Optional.of(value) : Optional.empty();
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public String toString() {
        // Prints Java map form such as {count=3}, not Minecraft's SNBT text such as {count:3L}.
        return values.toString();
    }
}
