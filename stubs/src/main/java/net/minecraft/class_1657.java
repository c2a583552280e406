// Minecraft stand-in: PlayerEntity, with its attack cooldown and the messages sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<String> messages = new ArrayList<>();
    public float attackCooldownProgress = 1;

    public class_1657(class_1937 world, class_243 pos) {
        super(world, pos, 20);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return super.method_64397(world, source, amount);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add((overlay ? "[action bar] " : "[chat] ") + message);
    }

    public float method_7261(float baseTime) {
        return attackCooldownProgress;
    }
}
