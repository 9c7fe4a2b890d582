/*
 * Stores chunk ownership in per-level saved data as a map from a string chunk key to an owner
 * UUID. setOwner writes an entry and calls m_77762_ after each change. The save method writes
 * every entry as a compound with "k" and "v" under the "owners" list, and load rebuilds the map
 * from that list. get fetches the instance named "rpg_land" for a level, or creates an empty one.
 */
package com.github.jw010801.rpg.land.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * 청크→소유자 매핑을 월드 세이브 데이터로 저장.
 * - 키: "dimension:chunkX:chunkZ"
 * - 값: 소유자 UUID
 */
public class LandSavedData extends SavedData {

    private final Map<String, UUID> ownerByChunkKey = new HashMap<>();

    public static String chunkKey(ResourceKey<Level> dim, int chunkX, int chunkZ) {
        // For example, chunk (3, -7) in a dimension whose location prints as "minecraft:overworld"
        // gives "minecraft:overworld:3:-7".
        return dim.m_135782_().toString() + ":" + chunkX + ":" + chunkZ;
    }

    public void setOwner(ResourceKey<Level> dim, int chunkX, int chunkZ, UUID owner) {
        // A second call for the same chunk replaces the previous owner, because the key is
        // identical.
        ownerByChunkKey.put(chunkKey(dim, chunkX, chunkZ), owner);
        m_77762_();
    }

    public UUID getOwner(ResourceKey<Level> dim, int chunkX, int chunkZ) {
        // Returns null for a chunk that has no recorded owner.
        return ownerByChunkKey.get(chunkKey(dim, chunkX, chunkZ));
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (Map.Entry<String, UUID> e : ownerByChunkKey.entrySet()) {
            CompoundTag t = new CompoundTag();
            t.m_128359_("k", e.getKey());
            t.m_128362_("v", e.getValue());
            list.add(t);
        }
        tag.m_128365_("owners", list);
        return tag;
    }

    public static LandSavedData load(CompoundTag tag) {
        LandSavedData data = new LandSavedData();
        // Type 10 limits the read to compound elements, which matches the CompoundTag entries the
        // save method writes.
        ListTag list = tag.m_128437_("owners", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            data.ownerByChunkKey.put(t.m_128461_("k"), t.m_128342_("v"));
        }
        return data;
    }

    // 편의: 월드에서 Data 가져오기
    public static LandSavedData get(ServerLevel level) {
        // LandSavedData::new supplies an empty map when the level has no stored "rpg_land" data
        // yet.
        return level.m_8895_().m_164861_(LandSavedData::load, LandSavedData::new, "rpg_land");
    }
}
