/*
 * Provides an admin-only command that adds money to a chosen player. It parses a target and a
 * positive integer amount, deposits through the economy service, which also syncs the target's
 * client, and reports the credited amount back to the command source.
 */
package com.github.jw010801.rpg.economy.command;

import com.github.jw010801.rpg.economy.EconomyService;
import com.github.jw010801.rpg.economy.EconomyServiceImpl;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** /돈추가 &lt;대상&gt; &lt;금액&gt; — 관리자 전용 (자유롭게 돈을 찍어냄) */
public final class AdminMoneyCommands {

    /**
     * EconomyServiceImpl holds no fields, so one shared instance can serve every invocation.
     */
    private static final EconomyService SERVICE = new EconomyServiceImpl();

    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        return Commands.m_82127_("돈추가")
                .requires(src -> src.m_6761_(2))
                .then(Commands.m_82129_("대상", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("금액", IntegerArgumentType.integer(1))
                                .executes(ctx -> {
                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "대상");
                                    // IntegerArgumentType.integer(1) rejects values below 1 before
                                    // execution, so amount lies between 1 and Integer.MAX_VALUE;
                                    // it widens to long when passed to deposit.
                                    int amount = IntegerArgumentType.getInteger(ctx, "금액");
                                    SERVICE.deposit(target, amount);
                                    // String.format follows the JVM default locale, so 1234567
                                    // appears as 1,234,567 in an English locale.
                                    ctx.getSource().m_288197_(() -> Component.m_237110_(
                                            "rpg.cmd.admin.added",
                                            target.m_36316_().getName(),
                                            String.format("%,d", amount)), false);
                                    // Returning 1 reports one successful execution to the
                                    // dispatcher.
                                    return 1;
                                })));
    }

    private AdminMoneyCommands() {}
}
