// Minecraft stand-in: TooltipDisplayComponent, which the mod only hands on.
package net.minecraft;

public final class class_10712 {
}
