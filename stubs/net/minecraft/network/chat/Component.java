// Stand-in for the game's Component.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class Component {
    public static final Map<String, String> LANG = new HashMap<>();
    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component m_237113_(String text) {
        return new Component(text, null);
    }

    public static Component m_237115_(String key) {
        return new Component(key, new Object[0]);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        if (args == null) {
            return text;
        }
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        // Java's String.format fills the entry here, whereas the game fills only %s and numbered
        // %1$s slots.
        return String.format(LANG.getOrDefault(text, text), shown);
    }
}
