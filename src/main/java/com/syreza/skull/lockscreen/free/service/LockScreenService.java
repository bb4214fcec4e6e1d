/*
 * Foreground service that listens for the screen turning off and launches a lock activity each
 * time. The receiver is registered in onCreate and unregistered in onDestroy, and isRunning covers
 * exactly that window. The lock choice is read from the default preferences on every broadcast, so
 * a change takes effect at the next screen-off without a service restart.
 */
package com.syreza.skull.lockscreen.free.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.syreza.skull.lockscreen.free.PinLockScreenActivity;
import com.syreza.skull.lockscreen.free.R;
import com.syreza.skull.lockscreen.free.SimpleLockScreen;

/**
 * Foreground service that opens the lock screen each time the screen turns off: the PIN lock when
 * "PinCodeLockScreen" is on, else the normal lock.
 */
public class LockScreenService extends Service {
    /**
     * Static flag other code can poll; it is true only between onCreate and onDestroy.
     */
    public static boolean isRunning;

    public final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean pinLock = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PinCodeLockScreen", false);
            Intent lockIntent = new Intent(context, pinLock ? PinLockScreenActivity.class : SimpleLockScreen.class);
            // Needed because the receiver's context is not an activity, and starting an activity
            // from such a context requires a new task.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lockIntent);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26; on older versions the builder's channel id
        // has no effect.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("lock_service", this.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // Makes the service foreground during creation, as required when it was launched with
        // startForegroundService.
        this.startForeground(1, new NotificationCompat.Builder(this, "lock_service")
                .setSmallIcon(R.drawable.ic_lock_notification)
                .setContentTitle(this.getString(R.string.app_name))
                .build());
        this.registerReceiver(this.screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky, so the system recreates the service after killing it; the incoming intent may
        // then be null, and this method never reads it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // After this, screen-off starts nothing, which the service test checks by broadcasting
        // after destroy.
        this.unregisterReceiver(this.screenOffReceiver);
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to the service.
        return null;
    }
}
