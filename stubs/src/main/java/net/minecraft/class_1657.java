// Minecraft stand-in: PlayerEntity, with its attack, its attack cooldown and the messages sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<String> messages = new ArrayList<>();
    public float attackCooldownProgress = 1;

    public class_1657(class_1937 world, class_243 pos) {
        super(world, pos, 20);
    }

    /** Declared here, as in the host, for PlayerEntityMixin to inject into. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return super.method_64397(world, source, amount);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add((overlay ? "[action bar] " : "[chat] ") + message);
    }

    /** Attacks with the main hand: resets the charge, hurts the target by 1 plus the item's damage, then postHit. */
    public void method_7324(class_1297 target) {
        class_1799 stack = method_5998(class_1268.field_5808);
        attackCooldownProgress = 0;
        if (target instanceof class_1309 living && living.method_64397((class_3218) method_37908(),
                method_48923().method_48831(), 1 + stack.method_7909().settings.attackDamage)) {
            stack.method_7909().method_7873(stack, living, this);
        }
    }

    public float method_7261(float baseTime) {
        return attackCooldownProgress;
    }
}
