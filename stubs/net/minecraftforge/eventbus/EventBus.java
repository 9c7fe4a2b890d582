// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final Set<Class<?>> subscribers = new LinkedHashSet<>();

    public void register(Class<?> subscriber) {
        subscribers.add(subscriber);
    }

    public boolean post(Event event) {
        // Calls listeners in registration order, ignoring the priority that Forge's bus sorts them
        // by.
        for (Class<?> subscriber : subscribers) {
            for (Method method : subscriber.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(method + " failed", e.getCause());
                    }
                }
            }
        }
        return event.isCanceled();
    }
}
