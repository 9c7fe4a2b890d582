// Stand-in for the game's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];

    /**
     * Takes the first empty slot without merging into matching stacks, unlike the game.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null || items[i].count <= 0) {
                items[i] = stack;
                return true;
            }
        }
        return false;
    }
}
