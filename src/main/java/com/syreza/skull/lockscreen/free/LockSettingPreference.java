/*
 * Runs the lock settings screen. It builds a banner ad, asks for an in-app review flow, wires each
 * settings row to a SettingsClickListener picked by index, and shows the normal lock, PIN lock and
 * sound states from stored preferences. On API 23 and above it mirrors the battery-optimization
 * exemption into the "batteryStu" preference and a checkbox icon, and listens for whitelist-change
 * broadcasts. Opening the screen also starts the lock service if locking is enabled but the
 * service is not running. Back presses open a confirmation popup instead of closing the screen
 * directly.
 */
package com.syreza.skull.lockscreen.free;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.contract.IntentContract;

import app.lockscreen.DialogDismissListener;
import app.lockscreen.ClickDispatcher;
import app.lockscreen.ResultHandler;
import app.lockscreen.SettingsClickListener;
import app.lockscreen.IgnoringListener;

import com.syreza.skull.lockscreen.free.service.LockScreenService;

import base.BatteryStateReceiver;
import base.ActivityHost;

import ads.AdRequest;
import ads.AdSize;
import ads.BannerAdView;

import java.util.Objects;

import reviewclient.ReviewClient;
import reviewflow.ReviewCompleteListener;
import reviewmanager.ReviewFlowManager;

import tasks.Task;
import tasks.TaskExecutors;

import adrequest.AdRequestBuilder;

import prefs.LockPrefs;

import compat.ForegroundServiceCompat;

public class LockSettingPreference extends ActivityHost {
    /**
     * The receiver is built with code 3 and this activity. It is registered in onCreate and
     * unregistered in onDestroy only on API 23 and above, so both sides must keep the same API
     * check.
     */
    public final BatteryStateReceiver batteryReceiver = new BatteryStateReceiver(3, this);
    /**
     * Set to this in onCreate and null before it.
     */
    public LockSettingPreference activity;
    public BannerAdView adView;
    public ImageView batteryCheckIcon;
    public LinearLayout batteryInfoLayout;
    public ImageView normalLockIcon;
    public ImageView pinLockIcon;
    public ImageView soundIcon;
    public boolean pendingFlag;

    /**
     * Both launchers are registered during construction, before the activity reaches STARTED,
     * which the activity result registry requires. Each one gets its own IntentContract, a
     * ResultHandler tagged 0 or 1, and a fresh key from the shared counter. For example, with the
     * counter at 0 the keys are activity_rq#0 and activity_rq#1.
     */
    public LockSettingPreference() {
        final IntentContract firstContract = new IntentContract();
        final ResultHandler handler = new ResultHandler(this, 0);
        firstResultLauncher = this.mActivityResultRegistry.register("activity_rq#" + mNextLocalRequestCode.getAndIncrement(), this, firstContract, handler);

        final IntentContract secondContract = new IntentContract();
        final ResultHandler handler2 = new ResultHandler(this, 1);
        secondResultLauncher = this.mActivityResultRegistry.register("activity_rq#" + mNextLocalRequestCode.getAndIncrement(), this, secondContract, handler2);
    }

    /**
     * Does nothing below API 23, where isIgnoringBatteryOptimizations is missing and
     * batteryCheckIcon is never looked up. Otherwise it stores the exemption as "batteryStu" (true
     * when exempt) and switches the checkbox drawable to match. apply writes the preference
     * asynchronously.
     */
    public final void updateBatteryCheckBox() {
        if (Build.VERSION.SDK_INT >= 23) {
            final PowerManager powerManager = (PowerManager) this.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (!powerManager.isIgnoringBatteryOptimizations(this.getPackageName())) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putBoolean("batteryStu", false);
                editor.apply();
                this.batteryCheckIcon.setBackgroundResource(R.drawable.uncheck_box);
            } else {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putBoolean("batteryStu", true);
                editor.apply();
                this.batteryCheckIcon.setBackgroundResource(R.drawable.check_box);
            }
        }
    }

    /**
     * Assigned in the constructor: the first launcher uses ResultHandler index 0 and the second
     * uses index 1.
     */
    public final ActivityResultLauncher firstResultLauncher;
    public final ActivityResultLauncher secondResultLauncher;

    /**
     * super.onBackPressed is never called, so the activity is not finished here and the outcome is
     * left to the popup's buttons. unSaveYes gets a DialogDismissListener holding this activity
     * and the dialog. unSaveNo gets a ClickDispatcher with code 0 and only the dialog.
     */
    @Override
    public final void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.back_popup);
        // Only the popup layout's own background shows.
        final ColorDrawable backColor = new ColorDrawable(Color.TRANSPARENT);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(backColor);
        // Back presses and outside touches cannot close the popup, so it can only be left through
        // its two buttons.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.unSaveYes).setOnClickListener(new DialogDismissListener(this, dialog));

        dialog.findViewById(R.id.unSaveNo).setOnClickListener(new ClickDispatcher(0, dialog));

        final Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // Width fills the screen and height wraps the popup content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        this.setContentView(R.layout.lock_prefs);
        this.getWindow().setNavigationBarColor(this.getResources().getColor(R.color.black));

        // The banner is created in code and added to adLayoutSetting. Its request comes from an
        // AdRequestBuilder given null.
        this.adView = new BannerAdView(this);
        this.adView.setAdSize(AdSize.j);
        this.adView.setAdUnitId(this.getResources().getString(R.string.banner_id));
        ((LinearLayout) this.findViewById(R.id.adLayoutSetting)).addView(this.adView);
        final AdRequestBuilder requestBuilder = new AdRequestBuilder(null);
        this.adView.loadAd(new AdRequest(requestBuilder));

        // Any exception while starting the review flow is logged under "TAG" and swallowed, so the
        // settings screen still builds. The application context is used, or the activity itself if
        // that is null. Completion goes to ReviewCompleteListener with the manager, and failures
        // go to an IgnoringListener on the main thread.
        try {
            Context context = this.getApplicationContext();
            if (context == null) {
                context = this;
            }

            final ReviewClient reviewClient = new ReviewClient(context);
            final ReviewFlowManager manager = new ReviewFlowManager(reviewClient);
            final Task task = manager.requestReviewFlow();
            task.addOnCompleteListener(new ReviewCompleteListener(this, manager));
            IgnoringListener listener = new IgnoringListener(0);
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
        } catch (final Exception e) {
            Log.d("TAG", e.toString());
        }

        // Rows 0 to 6 share one SettingsClickListener class and differ only in the index passed
        // with this activity. The battery controls below use 7 to 9.
        final RelativeLayout lockBar = this.findViewById(R.id.normalScreenLockBar);
        this.normalLockIcon = this.findViewById(R.id.lock_off_on_normal);
        lockBar.setOnClickListener(new SettingsClickListener(this, 0));

        final RelativeLayout pinLockBar = this.findViewById(R.id.screenLockPinBar);
        this.pinLockIcon = this.findViewById(R.id.lock_off_on_pin);
        pinLockBar.setOnClickListener(new SettingsClickListener(this, 1));

        final RelativeLayout soundBar = this.findViewById(R.id.soundBar);
        this.soundIcon = this.findViewById(R.id.sound_off_on);
        soundBar.setOnClickListener(new SettingsClickListener(this, 2));

        final LinearLayoutCompat changePinBar = this.findViewById(R.id.changePinKeyBar);
        changePinBar.setOnClickListener(new SettingsClickListener(this, 3));

        final LinearLayoutCompat defaultLockBar = this.findViewById(R.id.default_lock);
        defaultLockBar.setOnClickListener(new SettingsClickListener(this, 4));

        final LinearLayoutCompat shareAppBar = this.findViewById(R.id.shareApp);
        shareAppBar.setOnClickListener(new SettingsClickListener(this, 5));

        final LinearLayoutCompat privacyBar = this.findViewById(R.id.privacy);
        privacyBar.setOnClickListener(new SettingsClickListener(this, 6));

        // Battery controls exist only on API 23 and above. Below that the optimization row is
        // hidden, and batteryInfoLayout and batteryCheckIcon stay null.
        if (Build.VERSION.SDK_INT >= 23) {
            this.batteryInfoLayout = this.findViewById(R.id.batteryInfoTips);
            this.batteryCheckIcon = this.findViewById(R.id.optimizeCheckBox);

            final Button denyButton = this.findViewById(R.id.denyBtn);
            final Button allowButton = this.findViewById(R.id.allowBtn);

            denyButton.setOnClickListener(new SettingsClickListener(this, 7));
            allowButton.setOnClickListener(new SettingsClickListener(this, 8));

            final RelativeLayout batteryOptimizeBtn = this.findViewById(R.id.batteryOptiBar);
            batteryOptimizeBtn.setOnClickListener(new SettingsClickListener(this, 9));

            // The receiver is registered first, then updateBatteryCheckBox sets the checkbox from
            // the current state at once. Later whitelist-change broadcasts reach batteryReceiver.
            final IntentFilter filter = new IntentFilter("android.os.action.POWER_SAVE_WHITELIST_CHANGED");
            this.registerReceiver(this.batteryReceiver, filter);
            this.updateBatteryCheckBox();
        } else {
            final RelativeLayout batteryOptimizeBtn = this.findViewById(R.id.batteryOptiBar);
            batteryOptimizeBtn.setVisibility(View.GONE);
        }

        // Starts the service only when locking is enabled and the static isRunning flag is false,
        // so reopening settings does not start a second one.
        if (LockPrefs.isLockEnabled(this) && !LockScreenService.isRunning) {
            final Intent lockIntent = new Intent(this, LockScreenService.class);
            if (Build.VERSION.SDK_INT >= 26) {
                ForegroundServiceCompat.startForegroundService(this, lockIntent);
            } else {
                this.startService(lockIntent);
            }
        }

        // The PIN icon is set again just below from "PinCodeLockScreen", which decides its final
        // image, and normalLockIcon is only ever set to on here. Example: normal lock off and
        // PinCodeLockScreen false gives pinLockIcon on, then of.
        if (LockPrefs.isNormalLockEnabled(this)) {
            this.normalLockIcon.setImageResource(R.drawable.on);
        } else {
            this.pinLockIcon.setImageResource(R.drawable.on);
        }

        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PinCodeLockScreen", false)) {
            this.pinLockIcon.setImageResource(R.drawable.on);
        } else {
            this.pinLockIcon.setImageResource(R.drawable.of);
        }

        if (LockPrefs.isSoundEnabled(this)) {
            this.soundIcon.setImageResource(R.drawable.on);
        } else {
            this.soundIcon.setImageResource(R.drawable.of);
        }
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy, and pause and resume follow the activity
        // lifecycle. The whitelist receiver registered on API 23+ in onCreate goes with the screen.
        if (this.adView != null) {
            this.adView.destroy();
        }
        if (Build.VERSION.SDK_INT >= 23) {
            this.unregisterReceiver(this.batteryReceiver);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }
}
