// Stand-in.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

// Calls the static @SubscribeEvent methods of registered classes.
public class EventBus implements IEventBus {
    private final List<Method> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        // Only classes work here; Forge also accepts instances.
        for (Method m : ((Class<?>) target).getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())) listeners.add(m);
    }

    @Override
    public boolean post(Event event) {
        for (Method m : listeners) {
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try { m.invoke(null, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause()); }
        }
        // Never reports cancellation.
        return false;
    }
}
