// Stand-in for the game's GuiGraphics: the renderer is not rebuilt, so each draw call is written as a line.
package net.minecraft.client.gui;

import java.io.PrintStream;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PrintStream out;

    public GuiGraphics(PrintStream out) {
        this.out = out;
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        m_280411_(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
            int uWidth, int vHeight, int textureWidth, int textureHeight) {
        out.printf("blit %s at %d,%d size %dx%d from %.0f,%.0f size %dx%d of %dx%d%n", texture, x, y, width, height,
                u, v, uWidth, vHeight, textureWidth, textureHeight);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        out.printf("fill %d,%d to %d,%d color %08X%n", x1, y1, x2, y2, color);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        out.printf("item %s at %d,%d%n", stack, x, y);
    }

    /**
     * Font and dropShadow are ignored and nothing is returned, whereas the game's version draws
     * the string and returns an int.
     */
    public void m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        out.printf("text \"%s\" at %d,%d color %06X%n", text.getString(), x, y, color);
    }
}
