/*
 * Shows the calling player their own balance. It reads the PlayerBalance capability directly
 * rather than going through EconomyService, and formats the number with grouping separators.
 */
package com.github.jw010801.rpg.economy.command;

import com.github.jw010801.rpg.economy.capability.PlayerBalanceProvider;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** /돈 — 자신의 잔액 조회 */
public final class MoneyCommands {

    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        return Commands.m_82127_("돈")
                .requires(src -> src.m_6761_(0))
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    // If the capability is absent, no message is sent, yet the command still
                    // returns 1 as a success.
                    player.getCapability(PlayerBalanceProvider.CAPABILITY).ifPresent(balance ->
                            ctx.getSource().m_288197_(
                                    () -> Component.m_237110_(
                                            "rpg.cmd.money.self",
                                            String.format("%,d", balance.getBalance())),
                                    false));
                    // The result is a constant, so it does not show whether a balance was actually
                    // displayed.
                    return 1;
                });
    }

    private MoneyCommands() {}
}
