// Stand-in for WorkManager's ForegroundInfo: the notification a worker shows while it runs in the foreground.
package androidx.work;

import android.app.Notification;

public final class ForegroundInfo {
    private final int notificationId;
    private final Notification notification;

    public ForegroundInfo(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public Notification getNotification() {
        return notification;
    }

    // Its one constructor gives no service type (0), as the library's two-argument constructor does.
    public int getForegroundServiceType() {
        return 0;
    }
}
