package com.github.jw010801.rpg.economy.client;

/** The client's last known balance, as the server last sent it. */
public final class EconomyClientCache {

    /**
     * Zero until setBalance is first called.
     */
    private static long balance;

    public static long getBalance() {
        return balance;
    }

    public static void setBalance(long value) {
        balance = value;
    }

    private EconomyClientCache() {}
}
