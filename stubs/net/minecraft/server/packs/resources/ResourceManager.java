// Stand-in for the game's ResourceManager.
package net.minecraft.server.packs.resources;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public Optional<Resource> m_213713_(ResourceLocation location) {
        // Searches the classpath, not loaded resource packs as the game does.
        String file = "/assets/" + location.namespace() + "/" + location.path();
        return Optional.ofNullable(ResourceManager.class.getResource(file)).map(url -> new Resource());
    }
}
