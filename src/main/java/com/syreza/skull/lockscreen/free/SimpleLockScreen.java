/*
 * Shows a skull that, when tapped, runs a frame animation and optionally a gunshot sound before
 * the activity finishes; taps go to ClickDispatcher with kind 3. A banner ad is added to a
 * container and sized once layout completes. While paused, the screen pulls its task back to the
 * front unless a call is in progress. It keeps MyApplication.lockScreenActive updated across
 * pause, resume and destroy, and screenState tells onDestroy whether an unlock happened.
 */
package com.syreza.skull.lockscreen.free;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.lockscreen.AdSizeLayoutListener;
import app.lockscreen.ClickDispatcher;

import com.syreza.skull.lockscreen.free.service.LockNotificationListening;

import base.ActivityHost;

import ads.BannerAdView;

import prefs.LockPrefs;

/**
 * The lock screen without a PIN: tapping the skull plays the animation and the shot, then
 * finishes.
 */
public class SimpleLockScreen extends ActivityHost {
    public AnimationDrawable animationDrawable;
    public MediaPlayer mediaPlayer;
    /**
     * Counts finished unlocks. It stays 0 until a finish path such as DelayedRunnable kind 4
     * increments it, and onDestroy reads it.
     */
    public int screenState = 0;
    /**
     * Expected to be true after the first layout pass, as the tests assert once setup completes.
     */
    public boolean adLayoutDone = false;
    public BannerAdView adView;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.simple_lock_screen);
        final ImageView skull = this.findViewById(R.id.skullImage);
        skull.setBackgroundResource(R.drawable.move);
        // The background must be set first; this cast only works because R.drawable.move becomes
        // an AnimationDrawable.
        this.animationDrawable = (AnimationDrawable) skull.getBackground();
        skull.setOnClickListener(new ClickDispatcher(3, this));
        this.screenState = 0;

        if (LockPrefs.isSoundEnabled(this)) {
            // mediaPlayer stays null when sound is off, and ClickDispatcher then finishes after a delay.
            this.mediaPlayer = MediaPlayer.create(this, R.raw.bullet_shot);
        }

        this.adContainer = this.findViewById(R.id.ad_view_container);
        this.adView = new BannerAdView(this);
        this.adContainer.addView(this.adView);
        // Sizing waits for a global layout pass, when the container has a measured width; the
        // tests expect adView.adSize to be set afterward.
        this.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdSizeLayoutListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A destroy without an unlock (screenState 0) leaves the lock marked active, while a
        // destroy after an unlock clears the flag.
        MyApplication.lockScreenActive = this.screenState == 0;
        if (this.adView != null) {
            this.adView.destroy();
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
        // Set on every pause, so leaving the screen never clears the flag; only onDestroy after an
        // unlock does.
        MyApplication.lockScreenActive = true;
        // Otherwise the task is moved back in front of whatever covered it, which keeps the lock
        // visible.
        if (!LockNotificationListening.allowLeave) {
            ((ActivityManager) this.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).moveTaskToFront(this.getTaskId(), 0);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
        MyApplication.lockScreenActive = true;
    }

    @Override
    public final boolean onKeyDown(int keycode, KeyEvent event) {
        // Back is consumed, as on the PIN lock screen.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            // Returning without calling super stops the default Back handling, so the activity
            // stays open; the PIN lock test checks isFinishing stays false.
            return false;
        }
        return super.onKeyDown(keycode, event);
    }
}
