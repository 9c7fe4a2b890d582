/*
 * Gives a player one PlayerBalance, served through Forge's capability lookup and saved as NBT with
 * the entity. getCapability answers only for CAPABILITY, with a LazyOptional that resolves to the
 * same balance object each time. The two NBT methods pass straight through to that object.
 */
package com.github.jw010801.rpg.economy.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/** Attaches one PlayerBalance to a player and saves it with the player. */
public class PlayerBalanceProvider implements ICapabilitySerializable<CompoundTag> {

    /**
     * The anonymous token subclass keeps the PlayerBalance type argument for the lookup.
     */
    public static final Capability<PlayerBalance> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    public static final ResourceLocation ID = new ResourceLocation("rpg", "balance");

    private final PlayerBalance balance = new PlayerBalance();
    private final LazyOptional<PlayerBalance> optional = LazyOptional.of(() -> balance);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The side is ignored, and any other capability gives an empty optional.
        return CAPABILITY.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return balance.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        balance.deserializeNBT(nbt);
    }
}
