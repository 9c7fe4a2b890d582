// Stand-in for the game's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Long value ? value : 0;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    public UUID m_128342_(String key) {
        return (UUID) values.get(key);
    }

    public void m_128365_(String key, Tag value) {
        values.put(key, value);
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    /**
     * The type argument is ignored, whereas the game gives an empty list when the stored list
     * holds another element type.
     */
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag value ? value : new ListTag();
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }
}
