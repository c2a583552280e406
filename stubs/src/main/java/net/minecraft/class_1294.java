// Minecraft stand-in: StatusEffects.
package net.minecraft;

/**
 * Enum values here, whereas Minecraft's constants are registered status effect entries.
 */
public enum class_1294 { field_5919, field_5912, field_5910, field_5907, field_5924, field_5904, field_5905, field_38092, field_5909, field_5901, field_5917 }
