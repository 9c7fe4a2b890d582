// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    public final String name;
    public final ServerLevel level;
    public Vec3 position = new Vec3(0, 64, 0);
    public float yaw;
    public float pitch;
    private final CompoundTag persistentData = new CompoundTag();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private boolean capabilitiesValid = true;

    public Entity(ServerLevel level, String name) {
        this.level = level;
        this.name = name;
        MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<Entity>(this, capabilities));
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        if (!capabilitiesValid || !capability.registered) {
            return LazyOptional.empty();
        }
        return capabilities.values().stream().map(provider -> provider.getCapability(capability, null))
                .filter(LazyOptional::isPresent).findFirst().orElse(LazyOptional.empty());
    }

    public void reviveCaps() {
        capabilitiesValid = true;
    }

    public void invalidateCaps() {
        capabilitiesValid = false;
    }

    public CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        capabilities.forEach((id, provider) -> {
            if (provider instanceof INBTSerializable<?> saved) {
                tag.m_128365_(id.toString(), saved.serializeNBT());
            }
        });
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void deserializeCaps(CompoundTag tag) {
        capabilities.forEach((id, provider) -> {
            if (provider instanceof INBTSerializable saved && tag.m_128441_(id.toString())) {
                saved.deserializeNBT(tag.m_128469_(id.toString()));
            }
        });
    }

    public boolean m_6087_() {
        return true;
    }

    public boolean m_5833_() {
        return false;
    }

    /**
     * Fixed 0.6 by 1.8 box around position; the game sizes it from the entity's dimensions.
     */
    public AABB m_20191_() {
        return new AABB(position.x() - 0.3, position.y(), position.z() - 0.3,
                position.x() + 0.3, position.y() + 1.8, position.z() + 0.3);
    }

    public Vec3 m_146892_() {
        return position.m_82549_(new Vec3(0, 1.62, 0));
    }

    /**
     * Ignores partialTick; the game interpolates yaw and pitch between ticks.
     */
    public Vec3 m_20252_(float partialTick) {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        return new Vec3(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }
}
