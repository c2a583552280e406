// Minecraft stand-in: ItemGroups, the keys of the creative tabs (COMBAT).
package net.minecraft;

public enum class_7706 { field_40202 }
