package com.github.jw010801.rpg;

import com.github.jw010801.rpg.core.network.NetworkHandler;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/** The mod's entry point: Forge creates it once at load. */
@Mod("rpg")
public class RpgMod {

    public RpgMod() {
        // Registering the spec makes Forge load the file and fire ModConfigEvent, which fills
        // Config's static fields.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        NetworkHandler.register();
    }
}
