/*
 * Declares the mod's common settings with Forge's config spec builder and copies their current
 * values into plain static fields on each ModConfigEvent. RpgMod registers SPEC, and the static
 * fields hold false and zero until onLoad first runs.
 */
package com.github.jw010801.rpg;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/** The mod's settings, copied into the static fields whenever the config loads. */
@Mod.EventBusSubscriber(modid = "rpg", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Opens the land section, which the radius key below shares until the next pop.
     */
    private static final ForgeConfigSpec.BooleanValue LAND_SPAWN_PROTECT_ENABLED = BUILDER
            .push("land")
            .comment("Keep players without permission from changing blocks near the overworld spawn")
            .define("spawnProtectEnabled", true);

    private static final ForgeConfigSpec.IntValue LAND_SPAWN_PROTECT_RADIUS = BUILDER
            .comment("Protected radius around the spawn, in blocks")
            .defineInRange("spawnProtectRadius", 16, 0, Integer.MAX_VALUE);

    /**
     * Closes land before economy opens; without this pop, startingBalance would nest under
     * land.economy.
     */
    private static final ForgeConfigSpec.LongValue ECONOMY_STARTING_BALANCE = BUILDER
            .pop()
            .push("economy")
            .comment("Balance given once, at a player's first login")
            .defineInRange("startingBalance", 1000L, 0L, Long.MAX_VALUE);

    /**
     * Must be built after every define, because static fields initialise top to bottom; this pop
     * closes economy.
     */
    static final ForgeConfigSpec SPEC = BUILDER.pop().build();

    public static boolean landSpawnProtectEnabled;
    public static int landSpawnProtectRadius;
    public static long economyStartingBalance;

    @SubscribeEvent
    public static void onLoad(ModConfigEvent event) {
        landSpawnProtectEnabled = LAND_SPAWN_PROTECT_ENABLED.get();
        landSpawnProtectRadius = LAND_SPAWN_PROTECT_RADIUS.get();
        economyStartingBalance = ECONOMY_STARTING_BALANCE.get();
    }
}
