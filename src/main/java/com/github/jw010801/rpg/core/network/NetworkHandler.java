/*
 * Sets up a single SimpleChannel named rpg:network that carries every module's packets, and
 * registers each packet type on it with a sequential id. The channel is built once as a static
 * field. register() must run before anything is sent, so that BalanceSyncS2CPacket has its
 * encoder, decoder and main-thread handler attached.
 */
package com.github.jw010801.rpg.core.network;

import com.github.jw010801.rpg.economy.network.BalanceSyncS2CPacket;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * 모든 모듈의 패킷을 하나의 채널/프로토콜 버전으로 관리한다.
 *
 * <p>채널은 rpg:network 하나. 새 패킷은 아래 register()에 한 줄 추가.
 */
public final class NetworkHandler {

    /**
     * Both sides accept the channel only on an exact string match with this value, so a client and
     * server holding different values refuse each other; change it when a packet's wire format
     * changes.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation("rpg", "network"))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(PROTOCOL_VERSION::equals)
            .serverAcceptedVersions(PROTOCOL_VERSION::equals)
            .simpleChannel();

    public static void register() {
        // getAndIncrement hands out ids starting at 0, so the order of the messageBuilder calls
        // fixes each packet's id, and client and server must register in the same order.
        AtomicInteger index = new AtomicInteger();

        CHANNEL.messageBuilder(BalanceSyncS2CPacket.class, index.getAndIncrement(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(BalanceSyncS2CPacket::encode)
                .decoder(BalanceSyncS2CPacket::decode)
                .consumerMainThread(BalanceSyncS2CPacket::handle)
                .add();

        // 추가 패킷은 여기에 이어서 등록
    }

    private NetworkHandler() {}
}
