/*
 * Starts a service through ContextCompat, as a foreground service from API 26 and normally before.
 */
package compat;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public final class ForegroundServiceCompat {
    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
