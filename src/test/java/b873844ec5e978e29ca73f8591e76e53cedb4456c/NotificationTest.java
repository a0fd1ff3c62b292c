package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;

public class NotificationTest {
    private static Minecraft mc;

    @BeforeClass
    public static void start() throws Exception {
        mc = TestHost.start();
    }

    @Test
    public void aShownNotificationIsDrawnUntilItEndsThenDropped() throws Exception {
        Notification lasting = new Notification(NotificationIcon.COMBAT, NotificationType.WARNING, "title", "message", 10);
        Notification finished = new Notification(NotificationIcon.WORLD, NotificationType.ERROR, "title", "message", 0);
        NotificationManager.show(lasting);
        NotificationManager.show(finished);
        Thread.sleep(5);
        mc.render(1.0F, 0, 0);

        assertTrue(NotificationManager.getNotifications().contains(lasting));
        assertFalse(NotificationManager.getNotifications().contains(finished));
    }
}
