// Forge stand-in
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public class EventBus
{
    private final List<Consumer<Object>> handlers = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) { handlers.add((Consumer<Object>) listener); }

    public void register(Object target)
    {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods())
        {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics)
            {
                handlers.add(event -> invoke(method, target, method.getParameterTypes()[0].cast(event)));
            }
        }
    }

    private static void invoke(Method method, Object target, Object event)
    {
        try
        {
            method.invoke(target, event);
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e.getCause());
        }
    }

    public void post(Object event)
    {
        // Every handler gets every event, and a ClassCastException skips that handler; Forge
        // instead picks listeners by event type and supports priorities and cancelling.
        for (Consumer<Object> handler : handlers)
        {
            try
            {
                handler.accept(event);
            }
            catch (ClassCastException otherEvent)
            {
            }
        }
    }
}
