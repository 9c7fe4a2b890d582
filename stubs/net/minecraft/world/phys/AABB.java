// Stand-in for the game's AABB.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB m_82369_(Vec3 v) {
        return new AABB(minX + Math.min(v.x(), 0), minY + Math.min(v.y(), 0), minZ + Math.min(v.z(), 0),
                maxX + Math.max(v.x(), 0), maxY + Math.max(v.y(), 0), maxZ + Math.max(v.z(), 0));
    }

    public AABB m_82400_(double value) {
        return new AABB(minX - value, minY - value, minZ - value, maxX + value, maxY + value, maxZ + value);
    }
}
