// Minecraft stand-in: World, with its client flag, tick counter, entities and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public long time;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3417> sounds = new ArrayList<>();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public long method_8510() {
        return time;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.contains(entity.method_19538()) && predicate.test(entity)).toList();
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) {
        // Only the sound is recorded; the game also plays it at the given position, volume and
        // pitch, which this stub ignores.
        sounds.add(sound);
    }

    public void method_43128(class_1657 source, double x, double y, double z, class_3417 sound, class_3419 category,
            float volume, float pitch) {
        sounds.add(sound);
    }

    /** The same, for a sound given as a registry entry. */
    public void method_60511(class_1657 source, double x, double y, double z, class_3417 sound, class_3419 category,
            float volume, float pitch) {
        method_43128(source, x, y, z, sound, category, volume, pitch);
    }
}
