package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.util.concurrent.CopyOnWriteArrayList;

// Keeps the notifications being shown, draws them on the overlay and drops them once they have finished
public class NotificationManager {
    private static final CopyOnWriteArrayList<Notification> notifications = new CopyOnWriteArrayList<>();

    public NotificationManager() {
        EventManager.register(this);
    }

    public static void show(Notification notification) {
        notification.show();
        notifications.add(notification);
    }

    public static CopyOnWriteArrayList<Notification> getNotifications() {
        return notifications;
    }

    @UpdateListener
    public void onRender(RenderEvent2 event) {
        for (Notification notification : notifications) {
            if (notification.isShown()) {
                notification.render();
            } else {
                notifications.remove(notification);
            }
        }
    }
}
