/*
 * Shows the first permission step. When the activity is started with the extra ScreenNxt set true,
 * it skips the step by posting nextScreenRunnable (code 7) after 450 ms. Otherwise it opens the
 * PermissionPreference store, watches the app's overlay-permission op through AppOpsManager on API
 * 23 and above, and gives the start button a ClickDispatcher with code 1. onDestroy undoes
 * whichever path ran.
 */
package com.syreza.skull.lockscreen.free;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import app.lockscreen.ClickDispatcher;
import app.lockscreen.NextScreenRunnable;
import app.lockscreen.PermissionWatcher;

import base.ActivityHost;

public class PermissionScreen1 extends ActivityHost {
    public AppOpsManager appOpsManager;
    public Handler handler;
    public PermissionWatcher opChangedListener = new PermissionWatcher(this);
    public SharedPreferences preferences;
    public final NextScreenRunnable nextScreenRunnable = new NextScreenRunnable(7, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.permission_view1);
        final Bundle extras = this.getIntent().getExtras();
        // Missing extras count as false, so a plain launch shows the screen.
        if (extras != null && extras.getBoolean("ScreenNxt", false)) {
            this.handler = new Handler();
            this.handler.postDelayed(this.nextScreenRunnable, 450);
        } else {
            this.preferences = this.getSharedPreferences("PermissionPreference", MODE_PRIVATE);
            final Button getStartedButton = this.findViewById(R.id.getStartedBtn);

            this.appOpsManager = (AppOpsManager) this.getSystemService(Context.APP_OPS_SERVICE);
            if (Build.VERSION.SDK_INT >= 23) {
                this.appOpsManager.startWatchingMode("android:system_alert_window", this.getPackageName(), this.opChangedListener);
            }

            getStartedButton.setOnClickListener(new ClickDispatcher(1, this));
        }
    }

    @Override
    public final void onDestroy() {
        // In the ScreenNxt path appOpsManager was never set, so this block is skipped. Nulling
        // both fields afterwards keeps a second pass from stopping the watch again.
        if (this.opChangedListener != null && this.appOpsManager != null) {
            this.appOpsManager.stopWatchingMode(this.opChangedListener);
            this.opChangedListener = null;
            this.appOpsManager = null;
        }
        // Removes the runnable if it is still pending within its 450 ms, so it does not run after
        // the activity is gone.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.nextScreenRunnable);
        }
        super.onDestroy();
    }
}
