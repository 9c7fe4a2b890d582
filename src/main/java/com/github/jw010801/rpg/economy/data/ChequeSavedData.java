/*
 * Holds a server-wide ledger of cheques that were issued but not cashed, keyed by a random UUID
 * string with the amount as a long, in one compound written under the cheques key. issue adds an
 * entry and returns its id. redeem removes an entry only when the given amount matches it, so each
 * id pays out at most once.
 */
package com.github.jw010801.rpg.economy.data;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

/** Issued cheques not yet cashed: id -> amount. */
public class ChequeSavedData extends SavedData {

    private CompoundTag amountById = new CompoundTag();

    public String issue(long amount) {
        String id = UUID.randomUUID().toString();
        amountById.m_128356_(id, amount);
        m_77762_();
        return id;
    }

    public boolean redeem(String id, long amount) {
        // Because amounts of 0 or less are rejected, an id whose stored value reads as 0 never
        // pays, whatever the tag gives for a missing key.
        if (amount <= 0 || amountById.m_128454_(id) != amount) {
            return false;
        }
        amountById.m_128473_(id);
        m_77762_();
        return true;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128365_("cheques", amountById);
        return tag;
    }

    public static ChequeSavedData load(CompoundTag tag) {
        ChequeSavedData data = new ChequeSavedData();
        data.amountById = tag.m_128469_("cheques");
        return data;
    }

    public static ChequeSavedData get(ServerPlayer player) {
        return player.m_9236_().m_7654_().m_129783_().m_8895_()
                .m_164861_(ChequeSavedData::load, ChequeSavedData::new, "rpg_cheques");
    }
}
