/*
 * Turns a server player's main-hand right-click on an entity tagged with rpgShopId into a
 * shop-open message and cancels the normal interaction.
 */
package com.github.jw010801.rpg.shop.event;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rpg", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ShopNpcInteractEvents {

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) {
            return;
        }
        // The event comes once for each hand; only the main hand's opens the shop.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        Entity ent = event.getTarget();
        // The same key the shopnpc set command writes; an untagged entity is caught by the check
        // below.
        String shopId = ent.getPersistentData().m_128461_("rpgShopId");

        if (shopId == null || shopId.isEmpty()) {
            return;
        }

        sp.m_5661_(Component.m_237113_("상점 열기: " + shopId), true);

        // Cancelling only happens for tagged entities, so ordinary entities keep their usual
        // right-click behaviour.
        event.setCanceled(true);
    }
}
