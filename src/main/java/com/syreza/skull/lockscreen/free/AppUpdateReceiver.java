/*
 * Restarts the lock screen service when a broadcast's data names this app's own package and
 * locking is enabled in preferences. API 26 and above go through the foreground-service helper,
 * and older levels call startService.
 */
package com.syreza.skull.lockscreen.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.syreza.skull.lockscreen.free.service.LockScreenService;

import prefs.LockPrefs;

import compat.ForegroundServiceCompat;

public class AppUpdateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The data URI is compared as a whole string, "package:" scheme included, so only an exact
        // match triggers the restart.
        if (intent.getData().toString().equals("package:com.syreza.skull.lockscreen.free") && LockPrefs.isLockEnabled(context)) {
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    ForegroundServiceCompat.startForegroundService(context, new Intent(context, LockScreenService.class));
                } else {
                    context.startService(new Intent(context, LockScreenService.class));
                }
            } catch (IllegalStateException e) {
                // A refused start is only logged, and the receiver returns normally.
                e.printStackTrace();
            }
        }
    }
}
