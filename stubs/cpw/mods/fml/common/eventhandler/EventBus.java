// Stand-in for the host (Forge): an event bus that calls each registered object's @SubscribeEvent
// methods whose parameter takes the posted event.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus
{
    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target)
    {
        // Registering the same object twice calls its handlers twice here; Forge's bus ignores the
        // second registration.
        listeners.add(target);
    }

    public void post(Object event)
    {
        for (Object target : listeners)
        {
            for (Method method : target.getClass().getMethods())
            {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event))
                {
                    try
                    {
                        method.invoke(target, event);
                    }
                    catch (ReflectiveOperationException e)
                    {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
