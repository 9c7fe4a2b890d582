package com.github.jw010801.rpg.economy;

import com.github.jw010801.rpg.economy.capability.PlayerBalance;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 자기 모듈의 capability를 등록하는 모듈별 리스너.
 * 이 클래스만 제거하면 경제 모듈의 capability 등록이 사라진다.
 */
@Mod.EventBusSubscriber(modid = "rpg", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EconomyCapabilities {

    @SubscribeEvent
    public static void register(RegisterCapabilitiesEvent event) {
        // Without this registration the capability cannot be attached, and every EconomyService
        // call sees no balance.
        event.register(PlayerBalance.class);
    }
}
