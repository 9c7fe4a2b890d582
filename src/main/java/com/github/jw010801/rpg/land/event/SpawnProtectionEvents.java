/*
 * Cancels block breaking, block placing and right-clicking on blocks near the level spawn for
 * server players who cannot bypass protection. All three handlers share isInSpawn and canBypass.
 * isInSpawn is false when protection is disabled or the level is not the one dimension key it
 * compares against. Otherwise it tests horizontal distance to spawn against the configured radius.
 * A denied action is cancelled, and the player gets a translated denial message.
 */
package com.github.jw010801.rpg.land.event;

import com.github.jw010801.rpg.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rpg", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpawnProtectionEvents {

    private static boolean isInSpawn(ServerLevel level, BlockPos pos) {
        if (!Config.landSpawnProtectEnabled)
            return false;
        // 오버월드 기준만 처리
        if (level.m_46472_() != Level.f_46428_)
            return false;
        BlockPos spawn = level.m_220360_();
        int dx = pos.m_123341_() - spawn.m_123341_();
        int dz = pos.m_123343_() - spawn.m_123343_();
        // Squaring in long avoids int overflow at large coordinates and avoids a square root.
        // Height is ignored, so the protected area is a vertical cylinder. Example: with radius
        // 16, a block 10 east and 12 south of spawn gives 100 + 144 = 244, which is at most 256,
        // so it is protected.
        long dist2 = (long) dx * dx + (long) dz * dz;
        long r = Config.landSpawnProtectRadius;
        // A radius of 0 protects only the spawn column itself, where dist2 is 0.
        return dist2 <= r * r;
    }

    private static boolean canBypass(ServerPlayer player) {
        // 크리에이티브 모드 또는 권한레벨 2 이상이면 우회 허용
        return player.m_7500_() || player.m_20310_(2);
    }

    @SubscribeEvent
    public static void onBreak(net.minecraftforge.event.level.BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer sp))
            return;
        ServerLevel level = sp.m_9236_();
        // The same position-then-bypass test is repeated in each handler, so changing the rule
        // means editing isInSpawn or canBypass rather than the handlers.
        if (isInSpawn(level, event.getPos()) && !canBypass(sp)) {
            event.setCanceled(true);
            sp.m_5661_(Component.m_237115_("rpg.land.spawn.denied"), true);
        }
    }

    @SubscribeEvent
    public static void onPlace(net.minecraftforge.event.level.BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp))
            return;
        ServerLevel level = sp.m_9236_();
        if (isInSpawn(level, event.getPos()) && !canBypass(sp)) {
            event.setCanceled(true);
            sp.m_5661_(Component.m_237115_("rpg.land.spawn.denied"), true);
        }
    }

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer sp))
            return;
        ServerLevel level = sp.m_9236_();
        if (isInSpawn(level, event.getPos()) && !canBypass(sp)) {
            event.setCanceled(true);
            sp.m_5661_(Component.m_237115_("rpg.land.spawn.denied"), true);
        }
    }
}
