// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    public int permissionLevel;
    public boolean creative;
    private final Inventory inventory = new Inventory();

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel m_9236_() {
        return level;
    }

    public void m_5661_(Component message, boolean actionBar) {
        level.server.tell(actionBar ? name + " [action bar]" : name, message);
    }

    public boolean m_20310_(int level) {
        return permissionLevel >= level;
    }

    public boolean m_7500_() {
        return creative;
    }

    public GameProfile m_36316_() {
        return new GameProfile(name);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * Only prints here; the game spawns an item entity in the world.
     */
    public void m_36176_(ItemStack stack, boolean randomly) {
        level.server.out.println(name + " drops " + stack + " at " + position);
    }
}
