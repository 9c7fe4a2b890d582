// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Integer, MessageBuilder<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, MessageBuilder<?>> byType = new HashMap<>();

    /**
     * The direction is ignored here, unlike in Forge.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return new MessageBuilder<>(type, index);
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        MessageBuilder<M> sent = (MessageBuilder<M>) byType.get(message.getClass());
        ServerPlayer player = (ServerPlayer) target.target().get();
        // Unlike Forge, nothing is sent unless the target is the first value in that players map.
        if (player != player.m_9236_().server.players.values().iterator().next()) {
            return;
        }
        // Unlike Forge, nothing goes over the network: the message is encoded into one buffer
        // behind a one-byte index, then decoded and handled at once.
        ByteBuf bytes = Unpooled.buffer();
        bytes.writeByte(sent.index);
        sent.encoder.accept(message, new FriendlyByteBuf(bytes));
        MessageBuilder<Object> received = (MessageBuilder<Object>) byIndex.get((int) bytes.readByte());
        received.consumer.accept(received.decoder.apply(new FriendlyByteBuf(bytes)), NetworkEvent.Context::new);
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private final int index;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(Class<M> type, int index) {
            this.type = type;
            this.index = index;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            byIndex.put(index, this);
            byType.put(type, this);
        }
    }
}
