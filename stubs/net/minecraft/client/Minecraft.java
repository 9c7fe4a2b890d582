// Stand-in for the game's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font f_91062_ = new Font();
    private final ResourceManager resourceManager = new ResourceManager();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }
}
