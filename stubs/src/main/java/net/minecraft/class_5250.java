// Minecraft stand-in: MutableText, a string with its formats and appended texts; prints as its whole string.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_5250 implements class_2561 {
    private final String string;
    public final List<class_124> formats = new ArrayList<>();
    public final List<class_2561> siblings = new ArrayList<>();

    class_5250(String string) {
        this.string = string;
    }

    public class_5250 method_27692(class_124 format) {
        formats.add(format);
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        this.formats.addAll(List.of(formats));
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String toString() {
        // Formats are left out, while the game's text prints its content, style and siblings in a
        // structured form.
        StringBuilder whole = new StringBuilder(string);
        siblings.forEach(whole::append);
        return whole.toString();
    }
}
