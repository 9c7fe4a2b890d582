// Stand-in for the game's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
    private final List<Tag> tags = new ArrayList<>();

    public boolean add(Tag tag) {
        return tags.add(tag);
    }

    public int size() {
        return tags.size();
    }

    /**
     * An index out of range throws here, whereas the game returns an empty tag.
     */
    public CompoundTag m_128728_(int index) {
        return tags.get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
