// Minecraft stand-in: Entity, with its world, position, velocity, fire time, invulnerable ticks and sneaking flag.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    public class_243 pos;
    public class_243 velocity = new class_243(0, 0, 0);
    public int fireTicks;
    public int field_6008;
    public boolean sneaking;

    public class_1297(class_1937 world, class_243 pos) {
        this.world = world;
        this.pos = pos;
        // Adds itself to the world on construction here; Minecraft needs a separate spawn call.
        world.entities.add(this);
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    public void method_5762(double x, double y, double z) {
        velocity = velocity.method_1031(x, y, z);
    }

    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, Math.round(seconds * 20));
    }

    public boolean method_5805() {
        // Fixed true here; Minecraft's isAlive turns false once the entity is removed.
        return true;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }
}
