/*
 * Moves money from the player running the command to another player. It rejects self-transfers,
 * withdraws from the sender and stops if funds are short, then deposits the same amount to the
 * target and confirms to the sender. Each service call syncs its own player's client.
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

/** /송금 &lt;대상&gt; &lt;금액&gt; — 플레이어 간 송금 */
public final class PayCommands {

    private static final EconomyService SERVICE = new EconomyServiceImpl();

    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        return Commands.m_82127_("송금")
                .requires(src -> src.m_6761_(0))
                .then(Commands.m_82129_("대상", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("금액", IntegerArgumentType.integer(1))
                                .executes(ctx -> {
                                    ServerPlayer sender = ctx.getSource().m_81375_();
                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "대상");
                                    // Rejecting the sender as target happens before the amount is
                                    // read; paying oneself would otherwise withdraw and redeposit
                                    // the same sum and still report success.
                                    if (target == sender) {
                                        ctx.getSource().m_81352_(Component.m_237113_("올바르지 않은 대상입니다."));
                                        return 0;
                                    }
                                    int amount = IntegerArgumentType.getInteger(ctx, "금액");

                                    // Withdraw comes before deposit, so a short sender never
                                    // credits the target; for example, a sender with 500 paying
                                    // 800 gets the funds error, and both balances stay as they
                                    // were.
                                    if (!SERVICE.withdraw(sender, amount)) {
                                        ctx.getSource().m_81352_(Component.m_237115_("rpg.cmd.pay.fail.funds"));
                                        return 0;
                                    }
                                    // deposit returns nothing; if the target's balance would pass
                                    // Long.MAX_VALUE, PlayerBalance saturates it at that value.
                                    SERVICE.deposit(target, amount);

                                    // The confirmation goes only to the sender's command source;
                                    // the target receives only the balance sync packet sent by
                                    // deposit.
                                    ctx.getSource().m_288197_(() -> Component.m_237110_(
                                            "rpg.cmd.pay.success",
                                            target.m_36316_().getName(),
                                            String.format("%,d", amount)), false);
                                    return 1;
                                })));
    }

    private PayCommands() {}
}
