/*
 * Turns a held cheque item into balance on right-click, and only on the server. The handler
 * filters the stack by item type and by an "rpgCheque" compound tag. It then asks ChequeSavedData
 * to redeem the cheque's id and amount. Only if that succeeds does it deposit through the shared
 * service, shrink the stack by one and cancel the event.
 */
package com.github.jw010801.rpg.economy.event;

import com.github.jw010801.rpg.economy.EconomyService;
import com.github.jw010801.rpg.economy.EconomyServiceImpl;
import com.github.jw010801.rpg.economy.data.ChequeSavedData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 우클릭으로 손에 든 수표 아이템(NBT에 rpgCheque 있음)을 한 장씩 현금화.
 * - 현재 플레이어 위치/차원과 관계없이 동작.
 */
@Mod.EventBusSubscriber(modid = "rpg", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ChequeEvents {

    /**
     * A single static instance serves every redemption, so all deposits go through the same
     * service object.
     */
    private static final EconomyService SERVICE = new EconomyServiceImpl();

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Client-side copies of the event return here, so the redeem check and the deposit run
        // once, on the server.
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;

        ItemStack stack = event.getItemStack();
        // 종이 아이템만 수표로 취급
        if (!stack.m_150930_(Items.f_42516_)) return;

        CompoundTag tag = stack.m_41783_();
        // Stacks without the tag fall through to normal item behaviour, and the event is left
        // uncancelled.
        if (tag == null || !tag.m_128441_("rpgCheque")) return;

        CompoundTag cheque = tag.m_128469_("rpgCheque");
        long amount = cheque.m_128454_("amount");
        // 서버가 발행했고 아직 현금화되지 않은 수표만
        if (!ChequeSavedData.get(sp).redeem(cheque.m_128461_("id"), amount)) {
            sp.m_5661_(Component.m_237115_("rpg.cmd.cheque.invalid"), true);
            return;
        }

        // 잔고 증가
        SERVICE.deposit(sp, amount);

        // 아이템 소비 (한 장)
        stack.m_41774_(1);

        // The amount uses grouping separators; for example, 1234567 is shown as 1,234,567.
        sp.m_5661_(Component.m_237110_("rpg.cmd.cheque.redeemed", String.format("%,d", amount)), true);

        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }
}
