// Stand-in for the game's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    public final Main server;
    public final List<Entity> entities = new ArrayList<>();
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel(Main server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
    }

    public Main m_7654_() {
        return server;
    }

    /**
     * Always (0, 64, 0) here; the game reads the spawn point from level data.
     */
    public BlockPos m_220360_() {
        return new BlockPos(0, 64, 0);
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }
}
