// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods; an object its instance ones. */
    void register(Object target);

    /** The event type is read from the listener's own type argument. */
    <T extends Event> void addListener(Consumer<T> listener);

    void post(Event event);
}
