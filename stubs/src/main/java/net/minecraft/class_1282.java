// Minecraft stand-in: DamageSource, which the mod only hands on.
package net.minecraft;

public final class class_1282 {
}
