// Fabric API stand-in: ItemGroupEvents; the host fires a tab's event to build that tab's stacks.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_7706;

public final class ItemGroupEvents {
    private static final Map<class_7706, Event> EVENTS = new EnumMap<>(class_7706.class);

    public static Event modifyEntriesEvent(class_7706 group) {
        return EVENTS.computeIfAbsent(group, key -> new Event());
    }

    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }

    public static final class Event {
        private final List<ModifyEntries> listeners = new ArrayList<>();

        public void register(ModifyEntries listener) {
            listeners.add(listener);
        }

        /** The host's part: builds the tab by calling every listener. */
        public List<class_1799> build() {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            listeners.forEach(listener -> listener.modifyEntries(entries));
            return entries.stacks;
        }
    }

    public static final class FabricItemGroupEntries {
        private final List<class_1799> stacks = new ArrayList<>();

        public void method_45421(class_1792 item) {
            // Ignores stack visibility and keeps one list, whereas Fabric's entries keep separate
            // display-tab and search-tab lists.
            stacks.add(new class_1799(item));
        }
    }
}
