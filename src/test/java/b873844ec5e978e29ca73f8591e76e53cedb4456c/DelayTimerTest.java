package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

// The timers count on one clock from their last reset
public class DelayTimerTest {
    @Test
    public void delayTimerWaitsTheDelayFromItsLastReset() {
        DelayTimer timer = new DelayTimer();
        timer.reset();
        assertFalse(timer.isDelayComplete(10000.0F));
        assertFalse(timer.hasTimeReached(10000L));
        assertFalse(timer.sleep(10L, TimeUnit.SECONDS));
        timer.setLastMS(timer.getCurrentMS() - 5000L);
        assertTrue(timer.hasReached(4000L));
        assertFalse(timer.hasReached(6000L));
    }

    @Test
    public void delayTimer2RestartsItsIntervalOnceReached() throws InterruptedException {
        DelayTimer2 timer = new DelayTimer2();
        timer.reset();
        assertFalse(timer.sleep(10L, TimeUnit.SECONDS));
        timer.reset2();
        Thread.sleep(60L);
        assertTrue(timer.hasReach(50L));
        assertFalse(timer.hasReach(50L));
    }
}
