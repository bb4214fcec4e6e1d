/*
 * The second permission step, built like the first. With ScreenNxt true it posts
 * nextScreenRunnable (code 8) after 450 ms and does nothing else. Otherwise it gives the start
 * button a ClickDispatcher with code 2 and registers a NotificationListenerObserver (code 2) on
 * the secure setting that lists enabled notification listeners. The ContentResolver then calls the
 * observer's onChange whenever that setting changes.
 */
package com.syreza.skull.lockscreen.free;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Button;

import app.lockscreen.ClickDispatcher;
import app.lockscreen.NextScreenRunnable;

import base.ActivityHost;

import observers.NotificationListenerObserver;

public class PermissionScreen2 extends ActivityHost {
    public ContentResolver contentResolver;
    public Handler handler;
    public final Uri notificationListenersUri = Settings.Secure.getUriFor("enabled_notification_listeners");
    /**
     * Created with the activity, before onCreate. Its Handler binds to the looper of the
     * constructing thread, which is the main thread for an activity.
     */
    public final NotificationListenerObserver settingsObserver = new NotificationListenerObserver(this, new Handler(), 2);
    public SharedPreferences preferences;
    public final NextScreenRunnable nextScreenRunnable = new NextScreenRunnable(8, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.permission_view2);

        final Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.getBoolean("ScreenNxt", false)) {
            this.handler = new Handler();
            this.handler.postDelayed(this.nextScreenRunnable, 450);
        } else {
            this.preferences = this.getSharedPreferences("PermissionPreference", MODE_PRIVATE);
            final Button getStartedButton = this.findViewById(R.id.getStartedBtn2);
            getStartedButton.setOnClickListener(new ClickDispatcher(2, this));

            this.contentResolver = this.getContentResolver();
            // false means only changes to this exact URI are reported, not changes to its
            // descendants.
            this.contentResolver.registerContentObserver(this.notificationListenersUri, false, this.settingsObserver);
        }
    }

    @Override
    public final void onDestroy() {
        // contentResolver is set only in the normal path, so no unregister happens after
        // ScreenNxt.
        if (this.contentResolver != null) {
            if (this.settingsObserver != null) {
                this.contentResolver.unregisterContentObserver(this.settingsObserver);
            }
        }
        if (this.handler != null) {
            this.handler.removeCallbacks(this.nextScreenRunnable);
        }
        super.onDestroy();
    }
}
