// Stand-in for Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {
    public PlayerInteractEvent(Player player) {
        super(player);
    }

    public static class RightClickItem extends PlayerInteractEvent {
        private final ItemStack stack;

        public RightClickItem(Player player, ItemStack stack) {
            super(player);
            this.stack = stack;
        }

        public ItemStack getItemStack() {
            return stack;
        }

        /**
         * Discards the result; Forge stores it and returns it for the cancelled interaction.
         */
        public void setCancellationResult(InteractionResult result) {
        }
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        private final BlockPos pos;

        public RightClickBlock(Player player, BlockPos pos) {
            super(player);
            this.pos = pos;
        }

        public BlockPos getPos() {
            return pos;
        }
    }

    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(Player player, Entity target) {
            super(player);
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }

        /**
         * Always gives the main hand here; Forge returns the hand actually used.
         */
        public InteractionHand getHand() {
            return InteractionHand.MAIN_HAND;
        }
    }
}
