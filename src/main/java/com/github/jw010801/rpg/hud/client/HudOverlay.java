/*
 * Draws the client's cached balance inside a panel at a fixed spot in the top-left corner. The
 * value comes from EconomyClientCache, so it shows whatever that cache holds at render time. A
 * custom panel texture and coin texture are used when the lookup reports them present. Otherwise a
 * filled rectangle with a border and a vanilla item icon are drawn instead.
 */
package com.github.jw010801.rpg.hud.client;

import com.github.jw010801.rpg.economy.client.EconomyClientCache;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public final class HudOverlay {
  private HudOverlay() {
  }

  /**
   * Screen width, height and partial tick are ignored, so the panel stays at (6, 6) whatever the
   * window size.
   */
  public static final IGuiOverlay BALANCE = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
    long balance = EconomyClientCache.getBalance();
    Component text = Component.m_237110_("rpg.hud.balance", String.format("%,d", balance));

    // 좌측 상단 고정 위치
    int x = 6;
    int y = 6;
    // 배경 판넬 (가능하면 슬라이스 텍스처, 없으면 간단한 사각형)
    ResourceLocation panel = new ResourceLocation("rpg", "textures/gui/hud/balance_panel.png");
    if (Minecraft.m_91087_().m_91098_().m_213713_(panel).isPresent()) {
      // 간단한 9슬라이스: 모서리/가장자리
      int w = 88; // 총 패널 폭
      int h = 20; // 총 패널 높이
      // The 16x16 panel texture is cut into 4-pixel corners, 8-pixel edge strips and an 8x8
      // centre. Corners are drawn at native size. For the 88x20 panel, the top and bottom strips
      // fill 80 pixels of width and the side strips fill 12 pixels of height.
      int s = 4; // 슬라이스 두께
      // 네 모서리
      guiGraphics.m_280163_(panel, x, y, 0, 0, s, s, 16, 16);
      guiGraphics.m_280163_(panel, x + w - s, y, 16 - s, 0, s, s, 16, 16);
      guiGraphics.m_280163_(panel, x, y + h - s, 0, 16 - s, s, s, 16, 16);
      guiGraphics.m_280163_(panel, x + w - s, y + h - s, 16 - s, 16 - s, s, s, 16, 16);
      // 위/아래 가장자리
      guiGraphics.m_280411_(panel, x + s, y, w - 2 * s, s, s, 0, 16 - 2 * s, s, 16, 16);
      guiGraphics.m_280411_(panel, x + s, y + h - s, w - 2 * s, s, s, 16 - s, 16 - 2 * s, s, 16, 16);
      // 좌/우 가장자리
      guiGraphics.m_280411_(panel, x, y + s, s, h - 2 * s, 0, s, s, 16 - 2 * s, 16, 16);
      guiGraphics.m_280411_(panel, x + w - s, y + s, s, h - 2 * s, 16 - s, s, s, 16 - 2 * s, 16, 16);
      // 중앙 채우기
      guiGraphics.m_280411_(panel, x + s, y + s, w - 2 * s, h - 2 * s, s, s, 16 - 2 * s, 16 - 2 * s, 16, 16);
    } else {
      int w = 88, h = 20;
      // The fallback is a translucent dark fill with alpha 0xAA. Four one-pixel rectangles along
      // its edges form a faint light border.
      guiGraphics.m_280509_(x, y, x + w, y + h, 0xAA000000);
      // 테두리
      int border = 0x66FFFFFF;
      guiGraphics.m_280509_(x, y, x + w, y + 1, border);
      guiGraphics.m_280509_(x, y + h - 1, x + w, y + h, border);
      guiGraphics.m_280509_(x, y, x + 1, y + h, border);
      guiGraphics.m_280509_(x + w - 1, y, x + w, y + h, border);
    }

    // 아이콘: 커스텀 텍스처가 있으면 우선 사용, 없으면 기본 아이템 폴백
    ResourceLocation coin = new ResourceLocation("rpg", "textures/gui/hud/coin.png");
    if (Minecraft.m_91087_().m_91098_().m_213713_(coin).isPresent()) {
      guiGraphics.m_280163_(coin, x + 2, y + 2, 0, 0, 16, 16, 16, 16);
    } else {
      // Without the coin texture, an item icon is drawn in the same 16x16 slot at (x + 2, y + 2).
      guiGraphics.m_280480_(new ItemStack(Items.f_42587_), x + 2, y + 2);
    }

    // The text starts at x + 22, just right of the 16-pixel icon that begins at x + 2. It is
    // placed at y + 6 inside the 20-pixel-high panel and drawn in white with the shadow flag set.
    guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, text, x + 22, y + 6, 0xFFFFFF, true);
  };
}
