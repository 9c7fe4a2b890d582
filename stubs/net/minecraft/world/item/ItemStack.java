// Stand-in for the game's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public class ItemStack {
    public int count = 1;
    private final Item item;
    private CompoundTag tag;
    private Component hoverName;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_150930_(Item item) {
        return count > 0 && this.item == item;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    /**
     * Kept outside the tag here; the game stores it in the tag.
     */
    public ItemStack m_41714_(Component name) {
        hoverName = name;
        return this;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    @Override
    public String toString() {
        return count + " " + item + (hoverName == null ? "" : " \"" + hoverName.getString() + "\"");
    }
}
