// Stand-in for the game's CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    public final Main server;
    public final String name;
    private final Entity entity;
    private final int permissionLevel;

    public CommandSourceStack(Main server, Entity entity, int permissionLevel) {
        this.server = server;
        this.entity = entity;
        this.name = entity == null ? "console" : entity.name;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) {
            return player;
        }
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public Entity m_81373_() {
        return entity;
    }

    public void m_81352_(Component message) {
        server.tell(name + " [failure]", message);
    }

    /**
     * allowLogging is ignored and only this source is told, whereas the game can also pass the
     * message on to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        server.tell(name, message.get());
    }
}
