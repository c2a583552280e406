// Minecraft stand-in: LivingEntity, with health, the status effects it was given and its hands' stacks.
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final float maxHealth;
    private float health;
    private float lastDamageTaken;
    public final Map<class_1294, class_1293> effects = new LinkedHashMap<>();
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    public class_1309(class_1937 world, class_243 pos, float maxHealth) {
        super(world, pos);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    /**
     * Takes the amount from the health; true when health was taken. For 10 ticks after a hit
     * (field_6008 over 10) it takes only what exceeds the last amount.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        float taken = field_6008 > 10 ? amount - lastDamageTaken : amount;
        if (!method_5805() || taken <= 0) {
            return false;
        }
        field_6008 = field_6008 > 10 ? field_6008 : 20;
        lastDamageTaken = amount;
        method_6033(health - taken);
        return true;
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, maxHealth));
    }

    public float method_6063() {
        return maxHealth;
    }

    public void method_6025(float amount) {
        if (method_5805()) {
            method_6033(health + amount);
        }
    }

    public void method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, new class_1799(null));
    }

    @Override
    public boolean method_5805() {
        return health > 0;
    }
}
