// Stand-in for the host: Forge's mod loader, an integrated server and the local client, driven by typed lines.
package net.minecraft.server;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class Main {
    public final PrintStream out;
    public final ServerLevel overworld = new ServerLevel(this, Level.f_46428_);
    /** Players by name, in the order they first joined: the first plays the local client. */
    public final Map<String, ServerPlayer> players = new LinkedHashMap<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();

    private Main(PrintStream out) {
        this.out = out;
    }

    /**
     * Reads typed lines from standard input and ignores args, whereas the game's Main starts a
     * dedicated server.
     */
    public static void main(String[] args) throws Exception {
        Main server = boot(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            server.run(line);
        }
    }

    /**
     * Replaces Forge's staged loading with one classpath scan. Each subscriber class goes to the
     * mod or game bus by its annotation, and each mod's en_us.json fills Component.LANG before its
     * constructor runs. Capability, config, overlay and command registration are then posted once,
     * in that order.
     */
    public static Main boot(PrintStream out) throws Exception {
        Main server = new Main(out);
        EventBus modBus = new EventBus();
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().ignoreParentClassLoaders().scan()) {
            for (Class<?> type : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class).loadClasses()) {
                Mod.EventBusSubscriber.Bus bus = type.getAnnotation(Mod.EventBusSubscriber.class).bus();
                (bus == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
            for (Class<?> type : scan.getClassesWithAnnotation(Mod.class).loadClasses()) {
                String lang = "/assets/" + type.getAnnotation(Mod.class).value() + "/lang/en_us.json";
                try (Reader reader = new InputStreamReader(type.getResourceAsStream(lang), StandardCharsets.UTF_8)) {
                    Component.LANG.putAll(new Gson().fromJson(reader, Map.class));
                }
                type.getConstructor().newInstance();
            }
        }
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new ModConfigEvent());
        modBus.post(new RegisterGuiOverlaysEvent(server.overlays));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        return server;
    }

    public void run(String line) {
        String[] word = line.trim().split(" +");
        try {
            switch (word[0]) {
                case "join" -> join(word[1]);
                case "op" -> players.get(word[1]).permissionLevel = 2;
                case "creative" -> players.get(word[1]).creative = true;
                case "spawn" -> overworld.entities.add(moveTo(new Entity(overworld, word[1]), word));
                case "console" -> command(new CommandSourceStack(this, null, 4), line);
                // Each overlay is rendered once, with partial tick 0 and a 427 by 240 screen.
                case "hud" -> overlays.values().forEach(overlay ->
                        overlay.render(new ForgeGui(), new GuiGraphics(out), 0, 427, 240));
                default -> act(players.get(word[0]), word, line);
            }
        } catch (RuntimeException e) {
            out.println("cannot do '" + line + "': " + e);
        }
    }

    private void act(ServerPlayer player, String[] word, String line) {
        switch (word[1]) {
            case "at" -> moveTo(player, word);
            case "use" -> post(line, new PlayerInteractEvent.RightClickItem(player, player.m_150109_().items[0]));
            case "break" -> post(line, new BlockEvent.BreakEvent(player, block(word)));
            case "place" -> post(line, new BlockEvent.EntityPlaceEvent(player, block(word)));
            case "click" -> post(line, new PlayerInteractEvent.RightClickBlock(player, block(word)));
            case "interact" -> post(line, new PlayerInteractEvent.EntityInteract(player, overworld.entities.stream()
                    .filter(entity -> entity.name.equals(word[2])).findFirst().orElseThrow()));
            case "respawn" -> {
                player.invalidateCaps();
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(successor(player.name, player), player));
                out.println(player.name + " respawned");
            }
            default -> command(new CommandSourceStack(this, player, player.permissionLevel), line);
        }
    }

    private void join(String name) {
        ServerPlayer saved = players.get(name);
        ServerPlayer player = successor(name, saved);
        // A rejoin copies the earlier player's capabilities and 36 inventory slots into the new
        // player, where the game would read saved player data.
        if (saved != null) {
            player.deserializeCaps(saved.serializeCaps());
            System.arraycopy(saved.m_150109_().items, 0, player.m_150109_().items, 0, 36);
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        out.println(name + " joined");
    }

    private ServerPlayer successor(String name, ServerPlayer old) {
        ServerPlayer player = new ServerPlayer(overworld, name);
        if (old != null) {
            overworld.entities.remove(old);
            player.permissionLevel = old.permissionLevel;
            player.creative = old.creative;
        }
        overworld.entities.add(player);
        players.put(name, player);
        return player;
    }

    private void command(CommandSourceStack source, String line) {
        try {
            // Only the text after the first slash is dispatched, so player lines put the command
            // after the name.
            dispatcher.execute(line.substring(line.indexOf('/') + 1), source);
        } catch (CommandSyntaxException e) {
            out.println(source.name + " [error]: " + e.getMessage());
        }
    }

    private void post(String line, Event event) {
        // Prints cancelled when the bus reports the event cancelled, which is the word the tests
        // match on.
        out.println(line + ": " + (MinecraftForge.EVENT_BUS.post(event) ? "cancelled" : "passed"));
    }

    private static Entity moveTo(Entity entity, String[] word) {
        entity.position = new Vec3(Double.parseDouble(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4]));
        if (word.length > 6) {
            entity.yaw = Float.parseFloat(word[5]);
            entity.pitch = Float.parseFloat(word[6]);
        }
        return entity;
    }

    private static BlockPos block(String[] word) {
        return new BlockPos(Integer.parseInt(word[2]), Integer.parseInt(word[3]), Integer.parseInt(word[4]));
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public void tell(String who, Component message) {
        out.println(who + ": " + message.getString());
    }
}
