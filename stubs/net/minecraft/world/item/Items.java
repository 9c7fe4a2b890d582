// Stand-in for the game's Items.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42516_ = new Item("minecraft:paper");
    public static final Item f_42587_ = new Item("minecraft:gold_nugget");
}
