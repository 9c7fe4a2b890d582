// Stand-in for the game's EntityHitResult.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public record EntityHitResult(Entity entity) {
    public Entity m_82443_() {
        return entity;
    }
}
