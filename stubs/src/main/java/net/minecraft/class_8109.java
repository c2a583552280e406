// Minecraft stand-in: DamageSources, the maker of an entity's damage sources.
package net.minecraft;

public final class class_8109 {
    public class_1282 method_48831() {
        return new class_1282();
    }
}
