/*
 * Carries one long from server to client: encode writes it, decode reads it back, and handle
 * stores it in EconomyClientCache.
 */
package com.github.jw010801.rpg.economy.network;

import com.github.jw010801.rpg.economy.client.EconomyClientCache;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Server to client: the player's balance after a change. */
public class BalanceSyncS2CPacket {

    private final long balance;

    public BalanceSyncS2CPacket(long balance) {
        this.balance = balance;
    }

    public static void encode(BalanceSyncS2CPacket packet, FriendlyByteBuf buf) {
        buf.writeLong(packet.balance);
    }

    public static BalanceSyncS2CPacket decode(FriendlyByteBuf buf) {
        return new BalanceSyncS2CPacket(buf.readLong());
    }

    public static void handle(BalanceSyncS2CPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // The context is unused and the cache is simply overwritten, so the most recent packet
        // handled wins.
        EconomyClientCache.setBalance(packet.balance);
    }
}
