// Minecraft stand-in: TooltipType; method_8035() is isAdvanced (F3+H).
package net.minecraft;

public record class_1836(boolean method_8035) {
}
