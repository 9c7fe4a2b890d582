/*
 * Registers the balance overlay on the client-only mod bus during Forge's overlay registration
 * event. It is placed above all other overlays under the id "rpg_balance".
 */
package com.github.jw010801.rpg.hud.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rpg", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HudRegistrar {
  @SubscribeEvent
  public static void onRegisterGui(net.minecraftforge.client.event.RegisterGuiOverlaysEvent event) {
    event.registerAboveAll("rpg_balance", HudOverlay.BALANCE);
  }
}
