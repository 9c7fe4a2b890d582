/*
 * Drives the mod end to end through the line-driven host in Main. Each test boots a fresh host
 * with alice and bob joined, types lines, and checks the printed transcript, balances and
 * inventories. run clears the captured output first, so each assertion sees only its own batch.
 * alice joined first and so is the local client.
 */
package com.github.jw010801.rpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.jw010801.rpg.economy.EconomyServiceImpl;
import com.github.jw010801.rpg.economy.capability.PlayerBalance;
import com.github.jw010801.rpg.economy.client.EconomyClientCache;
import com.github.jw010801.rpg.land.data.LandSavedData;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RpgModTest {
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final EconomyServiceImpl economy = new EconomyServiceImpl();
    private Main server;

    @BeforeEach
    void boot() throws Exception {
        // EconomyClientCache is static, so its value carries over between tests.
        server = Main.boot(new PrintStream(output, true, StandardCharsets.UTF_8));
        run("join alice", "join bob", "bob at 9 64 9");
    }

    private String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    private long balance(String name) {
        return economy.getBalance(server.players.get(name));
    }

    private ItemStack[] items(String name) {
        return server.players.get(name).m_150109_().items;
    }

    @Test
    void moneyShowsOwnBalance() {
        // 1,000 matches the default startingBalance in Config, printed with grouping commas.
        assertEquals("alice: Your balance: 1,000\n", run("alice /돈"));
    }

    @Test
    void payMovesMoneyButNotToSelfOrBeyondBalance() {
        // Trace: alice pays 300 and keeps 700. Paying herself is refused as a failure. 701 exceeds
        // 700 and is refused, so only the first transfer counts.
        assertTrue(run("alice /송금 bob 300").contains("Sent 300 to bob."));
        assertTrue(run("alice /송금 alice 5").contains("alice [failure]"));
        assertTrue(run("alice /송금 bob 701").contains("Not enough money."));
        assertEquals(700, balance("alice"));
        assertEquals(1300, balance("bob"));
    }

    @Test
    void chequeTakesAmountAndGivesPaperOrDropsIt() {
        // Trace: 1000 - 100 = 900, and 901 exceeds 900, so slot 1 stays empty. Filling slots 1 to
        // 35 leaves no room, so the 50 cheque is dropped but still charged: 900 - 50 = 850.
        run("alice /수표 100", "alice /수표 901");
        ItemStack cheque = items("alice")[0];
        assertTrue(cheque.m_150930_(Items.f_42516_) && items("alice")[1] == null);
        assertEquals(100, cheque.m_41783_().m_128469_("rpgCheque").m_128454_("amount"));
        Arrays.fill(items("alice"), 1, 36, cheque);
        assertTrue(run("alice /수표 50").contains("alice drops 1 minecraft:paper \"Cheque: 50\""));
        assertEquals(850, balance("alice"));
    }

    @Test
    void usingChequeRedeemsOneIssuedSheetOnce() {
        // Cashing the issued 100 cheque cancels the use and empties the stack. An empty tag, a 500
        // tag never issued and the already cashed tag are each refused, and the use passes. Net:
        // 1000 - 100 + 100 = 1000.
        assertTrue(run("alice /수표 100", "alice use").endsWith("100.\nalice use: cancelled\n"));
        assertEquals(0, items("alice")[0].count);
        CompoundTag cashed = items("alice")[0].m_41783_().m_128469_("rpgCheque"), forged = new CompoundTag();
        forged.m_128356_("amount", 500);
        for (CompoundTag cheque : new CompoundTag[] {new CompoundTag(), forged, cashed}) {
            items("alice")[0] = new ItemStack(Items.f_42516_);
            items("alice")[0].m_41784_().m_128365_("rpgCheque", cheque);
            assertTrue(run("alice use").endsWith("This cheque is not valid.\nalice use: passed\n"));
        }
        assertEquals(1000, balance("alice"));
    }

    @Test
    void addMoneyOnlyForOp() {
        // bob lacks permission, so no command node matches and the dispatcher error is printed. At
        // level 2, alice's grant gives bob 1000 + 50 = 1050.
        assertTrue(run("bob /돈추가 bob 50").contains("bob [error]"));
        assertTrue(run("op alice", "alice /돈추가 bob 50").contains("Gave bob 50."));
        assertEquals(1050, balance("bob"));
    }

    @Test
    void startingBalanceOnceThroughRejoinAndRespawn() {
        // Trace: 1000 - 400 = 600, then a rejoin, a respawn and another rejoin. A second starting
        // grant would show as 1600 or more.
        run("alice /수표 400", "join alice", "alice respawn", "join alice");
        assertEquals(600, balance("alice"));
    }

    @Test
    void localClientCacheAndHudFollowBalance() {
        // alice ends at 1000 + 234 = 1234. The cache and HUD show her 1,234, not bob's 1,001,
        // because alice is the local client.
        run("op bob", "bob /돈추가 alice 234", "bob /돈추가 bob 1");
        assertEquals(1234, EconomyClientCache.getBalance());
        assertTrue(run("hud").contains("text \"Balance: 1,234\""));
    }

    @Test
    void spawnProtection() {
        // 3 64 3 lies inside the 16-block radius. endsWith checks only the last printed line, so
        // the next assertion covers the click at exactly 16 blocks, not the place. At 17 blocks,
        // and for ops or creative players, the break passes.
        assertTrue(run("bob break 3 64 3").contains("bob [action bar]: The spawn area is protected.\nbob break"));
        assertTrue(run("bob place 16 64 0", "bob click 0 64 -16").endsWith("cancelled\n"));
        assertTrue(run("bob break 17 64 0").endsWith("passed\n"));
        assertTrue(run("op alice", "alice break 0 64 0").endsWith("passed\n"));
        assertTrue(run("creative bob", "bob break 0 64 0").endsWith("passed\n"));
        // carol stands in a nether level without joining, and a false post result means the break
        // is not cancelled there.
        ResourceKey<Level> nether = new ResourceKey<>(new ResourceLocation("minecraft", "the_nether"));
        ServerPlayer carol = new ServerPlayer(new ServerLevel(server, nether), "carol");
        assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(carol, new BlockPos(0, 64, 0))));
    }

    @Test
    void landOwnersSurviveSaveAndLoad() {
        LandSavedData data = LandSavedData.get(server.overworld);
        UUID owner = UUID.randomUUID();
        // Round-trips an owner through the save override and load. Swapped coordinates read null,
        // so the two values are not interchangeable.
        data.setOwner(Level.f_46428_, 2, -3, owner);
        LandSavedData loaded = LandSavedData.load(data.m_7176_(new CompoundTag()));
        assertEquals(owner, loaded.getOwner(Level.f_46428_, 2, -3));
        assertNull(loaded.getOwner(Level.f_46428_, -3, 2));
    }

    @Test
    void shopNpcTagOpensShop() {
        // The npc stands at 0 64 3. After alice moves to 0 64 0 with yaw 180, the same set fails,
        // so the target depends on her position and facing.
        run("op alice", "spawn npc 0 64 3", "alice /shopnpc set rpg:weapons");
        assertTrue(run("bob interact npc").endsWith("상점 열기: rpg:weapons\nbob interact npc: cancelled\n"));
        run("alice /shopnpc clear");
        assertEquals("bob interact npc: passed\n", run("bob interact npc"));
        assertTrue(run("alice at 0 64 0 180 0", "alice /shopnpc set rpg:weapons").contains("alice [failure]"));
    }

    @Test
    void playerBalanceRules() {
        // Trace: -5 clamps to 0, and MAX - 1 plus 5 stops at Long.MAX_VALUE. From 10, withdrawing
        // 0 or 11 fails. The NBT round trip keeps 10 and the flag, and a saved -3 loads as 0.
        PlayerBalance balance = new PlayerBalance();
        balance.setBalance(-5);
        assertEquals(0, balance.getBalance());
        balance.setBalance(Long.MAX_VALUE - 1);
        balance.deposit(5);
        assertEquals(Long.MAX_VALUE, balance.getBalance());
        balance.setBalance(10);
        assertFalse(balance.withdraw(0) || balance.withdraw(11));
        balance.setReceivedStartingBalance(true);
        PlayerBalance loaded = new PlayerBalance();
        loaded.deserializeNBT(balance.serializeNBT());
        assertTrue(loaded.getBalance() == 10 && loaded.hasReceivedStartingBalance());
        CompoundTag negative = balance.serializeNBT();
        negative.m_128356_("balance", -3);
        loaded.deserializeNBT(negative);
        assertEquals(0, loaded.getBalance());
    }
}
