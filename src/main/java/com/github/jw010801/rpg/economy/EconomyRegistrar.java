/*
 * Adds the economy module's four top-level commands to the game's command dispatcher each time
 * RegisterCommandsEvent fires on the default event bus.
 */
package com.github.jw010801.rpg.economy;

import com.github.jw010801.rpg.economy.command.AdminMoneyCommands;
import com.github.jw010801.rpg.economy.command.ChequeCommands;
import com.github.jw010801.rpg.economy.command.MoneyCommands;
import com.github.jw010801.rpg.economy.command.PayCommands;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 자기 모듈의 명령어를 등록하는 모듈별 리스너.
 */
@Mod.EventBusSubscriber(modid = "rpg")
public class EconomyRegistrar {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // 최상위 명령어 추가 (/돈, /송금, /수표, /돈추가)
        event.getDispatcher().register(MoneyCommands.register());
        // Each command class builds a fresh literal tree on every call, so re-registration on a
        // later event gets new nodes.
        event.getDispatcher().register(PayCommands.register());
        event.getDispatcher().register(ChequeCommands.register());
        event.getDispatcher().register(AdminMoneyCommands.register());
    }
}
