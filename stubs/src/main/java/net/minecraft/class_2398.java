// Minecraft stand-in: ParticleTypes.
package net.minecraft;

/**
 * Enum values here, whereas Minecraft's constants are particle type objects.
 */
public enum class_2398 { field_11207, field_11215, field_11201, field_11240, field_11251, field_11249, field_11214 }
