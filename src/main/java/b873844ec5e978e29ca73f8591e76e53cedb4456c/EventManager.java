package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Hands each event to the methods annotated @UpdateListener that take it, in the order of their priority
public class EventManager {
    private static final Map<Class<? extends Event>, List<ListenerEntry>> LISTENERS = new HashMap<>();

    public static void register(Object source) {
        for (Method method : source.getClass().getDeclaredMethods()) {
            UpdateListener listener = method.getAnnotation(UpdateListener.class);
            if (listener == null || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                continue;
            }
            method.setAccessible(true);
            LISTENERS.computeIfAbsent(method.getParameterTypes()[0].asSubclass(Event.class), k -> new ArrayList<>())
                    .add(new ListenerEntry(source, method, listener.value()));
        }
    }

    public static void unregister(Object source) {
        LISTENERS.values().forEach(entries -> entries.removeIf(e -> e.source == source));
    }

    public static <T extends Event> T call(T event) {
        List<ListenerEntry> registered = LISTENERS.get(event.getClass());
        if (registered == null) {
            return event;
        }
        // A copy, as a listener may register or unregister while the event is handed on
        List<ListenerEntry> entries = new ArrayList<>(registered);
        for (byte priority : ByteValues.VALUE_ARRAY) {
            for (ListenerEntry entry : entries) {
                if (entry.priority != priority) {
                    continue;
                }
                try {
                    entry.target.invoke(entry.source, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        return event;
    }
}
