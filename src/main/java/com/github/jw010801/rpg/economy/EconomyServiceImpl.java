/*
 * Implements the economy contract by reading and changing each player's PlayerBalance capability,
 * then pushing the resulting balance to that player's client with BalanceSyncS2CPacket. A player
 * without the capability reads as 0, is skipped by setBalance and deposit, and fails withdraw.
 */
package com.github.jw010801.rpg.economy;

import com.github.jw010801.rpg.core.network.NetworkHandler;
import com.github.jw010801.rpg.economy.capability.PlayerBalance;
import com.github.jw010801.rpg.economy.capability.PlayerBalanceProvider;
import com.github.jw010801.rpg.economy.network.BalanceSyncS2CPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class EconomyServiceImpl implements EconomyService {

    @Override
    public long getBalance(ServerPlayer player) {
        return player.getCapability(PlayerBalanceProvider.CAPABILITY)
                .map(PlayerBalance::getBalance)
                .orElse(0L);
    }

    @Override
    public void setBalance(ServerPlayer player, long amount) {
        // The synced value is read back from the capability rather than taken from amount, because
        // PlayerBalance clamps: setBalance(-5) stores 0, and deposit saturates at Long.MAX_VALUE.
        player.getCapability(PlayerBalanceProvider.CAPABILITY).ifPresent(balance -> {
            balance.setBalance(amount);
            sync(player, balance.getBalance());
        });
    }

    @Override
    public void deposit(ServerPlayer player, long amount) {
        player.getCapability(PlayerBalanceProvider.CAPABILITY).ifPresent(balance -> {
            balance.deposit(amount);
            sync(player, balance.getBalance());
        });
    }

    @Override
    public boolean withdraw(ServerPlayer player, long amount) {
        // map carries the boolean out of the lambda, and orElse(false) covers a missing
        // capability; a failed withdrawal sends no packet because the balance did not change.
        return player.getCapability(PlayerBalanceProvider.CAPABILITY).map(balance -> {
            boolean ok = balance.withdraw(amount);
            if (ok) {
                sync(player, balance.getBalance());
            }
            return ok;
        }).orElse(false);
    }

    /**
     * PacketDistributor.PLAYER targets this one player's connection only.
     */
    private static void sync(ServerPlayer player, long balance) {
        NetworkHandler.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new BalanceSyncS2CPacket(balance));
    }
}
