// Minecraft stand-in: SoundEvents.
package net.minecraft;

/**
 * Enum values here, whereas Minecraft's constants are sound event objects.
 */
public enum class_3417 { field_14891, field_14931, field_17265, field_14703, field_15152, field_14879, field_19344, field_14865 }
