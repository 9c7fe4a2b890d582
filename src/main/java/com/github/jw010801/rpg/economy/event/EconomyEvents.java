/*
 * Keeps each player's balance capability intact for the player's whole lifetime. It attaches the
 * capability to every Player entity. When a player entity is cloned, it copies both the balance
 * and the starting-grant flag onto the new entity. On login it grants the configured starting
 * balance once. For server players, every login path ends by sending a BalanceSyncS2CPacket with
 * the current balance, whether or not the grant happened.
 */
package com.github.jw010801.rpg.economy.event;

import com.github.jw010801.rpg.Config;
import com.github.jw010801.rpg.core.network.NetworkHandler;
import com.github.jw010801.rpg.economy.capability.PlayerBalance;
import com.github.jw010801.rpg.economy.capability.PlayerBalanceProvider;
import com.github.jw010801.rpg.economy.network.BalanceSyncS2CPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "rpg", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EconomyEvents {

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only Player entities get the capability; all other entities are skipped.
        if (event.getObject() instanceof Player) {
            event.addCapability(PlayerBalanceProvider.ID, new PlayerBalanceProvider());
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        Player player = event.getEntity();
        
        // The old entity's capabilities are revived before they are read and invalidated again
        // after the copy. Without reviveCaps, the lookup on the original could find nothing, and
        // the new entity would keep a fresh, empty balance.
        original.reviveCaps();
        original.getCapability(PlayerBalanceProvider.CAPABILITY).ifPresent(oldCap -> {
            player.getCapability(PlayerBalanceProvider.CAPABILITY).ifPresent(newCap -> {
                newCap.setBalance(oldCap.getBalance());
                // The flag is copied along with the balance, so a respawned player does not
                // receive the starting balance a second time at a later login.
                newCap.setReceivedStartingBalance(oldCap.hasReceivedStartingBalance());
            });
        });
        original.invalidateCaps();
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        player.getCapability(PlayerBalanceProvider.CAPABILITY).ifPresent((PlayerBalance cap) -> {
            // A starting balance of zero or less skips the grant and leaves the flag false. If the
            // setting is raised later, the grant still happens at the player's next login.
            if (!cap.hasReceivedStartingBalance() && Config.economyStartingBalance > 0) {
                // 서버에서만 지급되도록 처리
                if (player instanceof ServerPlayer sp) {
                    // For example, with a configured value of 1000, the player's balance rises by
                    // 1000 exactly once. The flag set right after makes later logins take the
                    // resync-only branch.
                    cap.deposit(Config.economyStartingBalance);
                    cap.setReceivedStartingBalance(true);
                    
                    // 동기화
                    NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                            new BalanceSyncS2CPacket(cap.getBalance()));
                }
            } else if (player instanceof ServerPlayer sp) {
                // 이미 지급받았더라도 동기화 패킷 재전송
                NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                        new BalanceSyncS2CPacket(cap.getBalance()));
            }
        });
    }
}
