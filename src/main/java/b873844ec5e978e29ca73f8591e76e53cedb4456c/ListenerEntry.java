package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.lang.reflect.Method;

public class ListenerEntry {
    public final Object source;
    public final byte priority;
    public final Method target;

    ListenerEntry(Object source, Method target, byte priority) {
        this.source = source;
        this.target = target;
        this.priority = priority;
    }
}
