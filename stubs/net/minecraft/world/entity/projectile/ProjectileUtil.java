// Stand-in for the game's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter,
            double maxDistSq) {
        Vec3 segment = to.m_82549_(from.m_82490_(-1));
        double lengthSq = segment.x() * segment.x() + segment.y() * segment.y() + segment.z() * segment.z();
        Entity nearest = null;
        double nearestDistSq = maxDistSq;
        // Scans every listed entity, shooter included unless filter rejects it; the game excludes
        // the shooter.
        for (Entity entity : shooter.level.entities) {
            AABB b = entity.m_20191_();
            boolean inBox = b.minX() < box.maxX() && b.maxX() > box.minX() && b.minY() < box.maxY()
                    && b.maxY() > box.minY() && b.minZ() < box.maxZ() && b.maxZ() > box.minZ();
            double enter = enter(b, from, to);
            if (inBox && filter.test(entity) && enter >= 0 && enter * enter * lengthSq < nearestDistSq) {
                nearest = entity;
                nearestDistSq = enter * enter * lengthSq;
            }
        }
        return nearest == null ? null : new EntityHitResult(nearest);
    }

    private static double enter(AABB box, Vec3 from, Vec3 to) {
        double[] start = {from.x(), from.y(), from.z()}, end = {to.x(), to.y(), to.z()};
        double[] min = {box.minX(), box.minY(), box.minZ()}, max = {box.maxX(), box.maxY(), box.maxZ()};
        double enter = 0, leave = 1;
        for (int i = 0; i < 3; i++) {
            double step = end[i] - start[i];
            if (step == 0 && (start[i] < min[i] || start[i] > max[i])) {
                return -1;
            } else if (step != 0) {
                double t1 = (min[i] - start[i]) / step, t2 = (max[i] - start[i]) / step;
                enter = Math.max(enter, Math.min(t1, t2));
                leave = Math.min(leave, Math.max(t1, t2));
            }
        }
        return enter <= leave ? enter : -1;
    }
}
