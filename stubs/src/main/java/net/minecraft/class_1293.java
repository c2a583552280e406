// Minecraft stand-in: StatusEffectInstance, an effect with its duration in ticks and amplifier.
package net.minecraft;

public record class_1293(class_1294 effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
    public class_1293(class_1294 effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }
}
