/*
 * Turns part of a player's balance into a paper item that carries the amount and a server-issued
 * id in its NBT. The steps are ordered: withdraw first and stop on failure, then ask
 * ChequeSavedData for an id for this amount, build the tag under rpgCheque, name the item, and
 * hand it over. No item is built unless the withdrawal succeeded.
 */
package com.github.jw010801.rpg.economy.command;

import com.github.jw010801.rpg.economy.EconomyService;
import com.github.jw010801.rpg.economy.EconomyServiceImpl;
import com.github.jw010801.rpg.economy.data.ChequeSavedData;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** /수표 &lt;금액&gt; — 잔액에서 차감하여 NBT 금액이 적힌 종이 지급 */
public final class ChequeCommands {

    private static final EconomyService SERVICE = new EconomyServiceImpl();

    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        return Commands.m_82127_("수표")
                .requires(src -> src.m_6761_(0))
                .then(Commands.m_82129_("금액", IntegerArgumentType.integer(1))
                        .executes(ctx -> {
                            ServerPlayer player = ctx.getSource().m_81375_();
                            int amount = IntegerArgumentType.getInteger(ctx, "금액");

                            // withdraw returns false and leaves the balance unchanged when funds
                            // are short; the message key is the same one the pay command uses for
                            // insufficient funds.
                            if (!SERVICE.withdraw(player, amount)) {
                                ctx.getSource().m_81352_(Component.m_237115_("rpg.cmd.pay.fail.funds"));
                                return 0;
                            }

                            ItemStack cheque = new ItemStack(Items.f_42516_); // 종이
                            CompoundTag tag = cheque.m_41784_();
                            CompoundTag chequeTag = new CompoundTag();
                            // Stored as a long under rpgCheque.amount, with the id the server
                            // issued it under; whoever redeems cheques must read these same paths.
                            chequeTag.m_128356_("amount", amount);
                            // issue is reached only after the withdrawal succeeded, so an id is
                            // requested only for money already deducted.
                            chequeTag.m_128359_("id", ChequeSavedData.get(player).issue(amount));
                            // Keeping both keys in one nested compound separates the cheque's data
                            // from any other tag data on the stack.
                            tag.m_128365_("rpgCheque", chequeTag);
                            cheque.m_41714_(Component.m_237110_(
                                    "rpg.item.cheque.name", String.format("%,d", amount)));

                            if (!player.m_150109_().m_36054_(cheque)) {
                                player.m_36176_(cheque, false);
                            }

                            ctx.getSource().m_288197_(() -> Component.m_237110_(
                                    "rpg.cmd.cheque.created", String.format("%,d", amount)), false);
                            // Only this issued path returns 1; the insufficient-funds path returns
                            // 0, so callers can tell the two apart.
                            return 1;
                        }));
    }

    private ChequeCommands() {}
}
