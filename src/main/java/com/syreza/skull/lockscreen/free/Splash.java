/*
 * Entry screen that starts loading a full-screen ad as soon as it is created and wires the Next
 * button to ClickDispatcher kind 4. The load result goes to AdLoadCallback kind 0, and loadedAd is
 * null until something assigns it. needsOverlayPermission gives the routing an overlay check with
 * the API-level guard built in.
 */
package com.syreza.skull.lockscreen.free;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import app.lockscreen.AdLoadCallback;
import app.lockscreen.ClickDispatcher;

import base.ActivityHost;

import ads.AdLoadRequest;
import ads.LoadedAd;

import adrequest.AdRequestBuilder;

/**
 * Launcher screen. Next stays available while the interstitial loads; ClickDispatcher 4 shows a
 * loaded ad or routes to the next onboarding step.
 */
public class Splash extends ActivityHost {
    public SharedPreferences preferences;
    public View nextButton;
    public View progressView;
    /**
     * Null until an ad has loaded. Next must handle that case, because the button works while
     * loading is still under way.
     */
    public LoadedAd loadedAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.splash_screen);
        // The permission screens write their flags into the same file.
        this.preferences = this.getSharedPreferences("PermissionPreference", MODE_PRIVATE);
        this.nextButton = this.findViewById(R.id.nextBtn);
        this.progressView = this.findViewById(R.id.progressBar);
        this.nextButton.setOnClickListener(new ClickDispatcher(4, this));
        // Started after the click listener is attached, so Next is usable even if the load never
        // completes.
        LoadedAd.load(this, this.getString(R.string.interstitial_id), new AdLoadRequest(new AdRequestBuilder(null)), new AdLoadCallback(this, 0));
    }

    /**
     * True while the app may not draw over other apps. Below API 23 the permission is granted at
     * install.
     */
    public final boolean needsOverlayPermission() {
        // The short-circuit keeps canDrawOverlays, which only exists from API 23, from being
        // called on older devices.
        return Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this);
    }
}
