package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventManagerTest {
    private final List<String> heard = new ArrayList<>();

    @UpdateListener(4)
    public void last(KeyEvent event) {
        this.heard.add("last " + event.isCancelled());
    }

    @UpdateListener
    public void middle(KeyEvent event) {
        this.heard.add("middle");
        event.setCancelled(true);
    }

    @UpdateListener(0)
    public void first(KeyEvent event) {
        this.heard.add("first " + event.getKey());
    }

    @UpdateListener
    public void otherEvent(UpdateEvent event) {
        this.heard.add("update");
    }

    @Test
    public void listenersHearTheirEventInPriorityOrderAndSeeItCancelled() {
        EventManager.register(this);
        KeyEvent event = EventManager.call(new KeyEvent(30));
        EventManager.unregister(this);
        EventManager.call(new KeyEvent(31));

        assertEquals(java.util.Arrays.asList("first 30", "middle", "last true"), this.heard);
        assertTrue(event.isCancelled());
    }
}
