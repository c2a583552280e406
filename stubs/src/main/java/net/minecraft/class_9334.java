// Minecraft stand-in: DataComponentTypes (CUSTOM_DATA); a constant is also its component type.
package net.minecraft;

public final class class_9334<T> {
    public static final class_9334<class_9279> field_49628 = new class_9334<>();
}
