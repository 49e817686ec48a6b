package app.foreground;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.work.ForegroundInfo;

import model.WorkId;

/**
 * Keeps long-running work alive by showing its notification as a foreground service; started by an
 * intent that carries the work's notification and stopped by another.
 */
public class ForegroundService extends Service {
    public static final String ACTION_START_FOREGROUND = "ACTION_START_FOREGROUND";
    public static final String ACTION_STOP_FOREGROUND = "ACTION_STOP_FOREGROUND";
    public static final String KEY_WORKSPEC_ID = "KEY_WORKSPEC_ID";
    public static final String KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID";
    public static final String KEY_FOREGROUND_SERVICE_TYPE = "KEY_FOREGROUND_SERVICE_TYPE";
    public static final String KEY_NOTIFICATION = "KEY_NOTIFICATION";

    public static Intent createIntent(Context context, WorkId id, ForegroundInfo info) {
        Intent intent = new Intent(context, ForegroundService.class);
        intent.setAction(ACTION_START_FOREGROUND);
        intent.putExtra(KEY_WORKSPEC_ID, id.workSpecId);
        intent.putExtra(KEY_NOTIFICATION_ID, info.getNotificationId());
        intent.putExtra(KEY_FOREGROUND_SERVICE_TYPE, info.getForegroundServiceType());
        intent.putExtra(KEY_NOTIFICATION, info.getNotification());
        return intent;
    }

    public static Intent createStopIntent(Context context) {
        return new Intent(context, ForegroundService.class).setAction(ACTION_STOP_FOREGROUND);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_START_FOREGROUND.equals(intent.getAction())) {
            Notification notification = intent.getParcelableExtra(KEY_NOTIFICATION);
            int notificationId = intent.getIntExtra(KEY_NOTIFICATION_ID, 0);
            // The service type argument exists from API 29; older systems take the notification alone.
            if (Build.VERSION.SDK_INT >= 29) {
                int type = intent.getIntExtra(KEY_FOREGROUND_SERVICE_TYPE, 0);
                // A work made without a type runs as the manifest's type: Android 14 refuses none.
                startForeground(notificationId, notification, type == 0 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST : type);
            } else {
                startForeground(notificationId, notification);
            }
        } else if (intent != null && ACTION_STOP_FOREGROUND.equals(intent.getAction())) {
            stopForeground(true);
            stopSelf();
        }
        // Not restarted once killed: the work whose notification it showed died with the process.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
