/*
 * Registers a /shopnpc command that tags the entity the player is looking at with a shop id (set)
 * or removes that tag (clear), guarded by a requires check at level 2. Both subcommands find their
 * target through the same ray-trace helper and return 0 with an error message when none is found,
 * 1 on success. The id lives in the entity's persistent data under the key rpgShopId, the same key
 * ShopNpcInteractEvents reads on interaction.
 */
package com.github.jw010801.rpg.shop.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rpg")
public class ShopNpcCommands {

    @SubscribeEvent
    public static void onRegister(RegisterCommandsEvent e) {
        // Adds the whole shopnpc tree to the dispatcher each time commands are registered.
        e.getDispatcher().register(root());
    }

    public static LiteralArgumentBuilder<CommandSourceStack> root() {
        return Commands.m_82127_("shopnpc")
                .requires(src -> src.m_6761_(2))
                .then(Commands.m_82127_("set")
                        .then(Commands.m_82129_("shopId", ResourceLocationArgument.m_106984_())
                                .executes(ctx -> {
                                    // The target comes from the player's line of sight, not from
                                    // an argument, so the command only works when run by a player
                                    // facing an entity.
                                    Entity ent = getLookedAtEntity(ctx.getSource());
                                    if (ent == null) {
                                        ctx.getSource().m_81352_(Component.m_237113_("엔티티를 바라본 상태에서 실행하세요."));
                                        return 0;
                                    }
                                    // The resource location is stored as its string form, so an
                                    // argument of rpg:weapons is saved as the text rpg:weapons.
                                    String shopId = ResourceLocationArgument.m_107011_(ctx, "shopId").toString();
                                    ent.getPersistentData().m_128359_("rpgShopId", shopId);
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("shopId=" + shopId + " 설정 완료"), false);
                                    return 1;
                                })))
                .then(Commands.m_82127_("clear")
                        .executes(ctx -> {
                            Entity ent = getLookedAtEntity(ctx.getSource());
                            if (ent == null) {
                                ctx.getSource().m_81352_(Component.m_237113_("엔티티를 바라본 상태에서 실행하세요."));
                                return 0;
                            }
                            // With the key gone, the interact handler finds no id and leaves the
                            // entity's normal interaction alone.
                            ent.getPersistentData().m_128473_("rpgShopId");
                            ctx.getSource().m_288197_(() -> Component.m_237113_("shopId 해제"), false);
                            return 1;
                        }));
    }

    // Ray-traces from the executing player's eyes to find the entity they are looking at within reach
    private static Entity getLookedAtEntity(CommandSourceStack src) {
        // Console or command-block sources have no ServerPlayer, so they get null and the failure
        // message.
        if (!(src.m_81373_() instanceof ServerPlayer p)) return null;
        // The end point is the eye position plus six blocks along the look vector.
        double reach = 6.0;
        Vec3 eye = p.m_146892_();
        Vec3 look = p.m_20252_(1f);
        Vec3 end = eye.m_82549_(look.m_82490_(reach));

        AABB box = p.m_20191_().m_82369_(look.m_82490_(reach)).m_82400_(1.0);
        EntityHitResult hr = ProjectileUtil.m_37287_(
                p, eye, end, box, ent -> ent.m_6087_() && !ent.m_5833_() && ent != p, reach * reach);
        // A miss yields null, which both subcommands report as failure.
        return (hr != null) ? hr.m_82443_() : null;
    }
}
