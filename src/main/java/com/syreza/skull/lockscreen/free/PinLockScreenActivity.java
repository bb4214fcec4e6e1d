/*
 * Shows the lock screen as an overlay window. onCreate picks the window type and flags by API
 * level, inflates activity_main into a RelativeLayout, and adds it through WindowManager instead
 * of setContentView. It then sets up a pager opened on page 1, an animation drawable, an optional
 * shot sound and a banner handled after layout. The static instance and
 * MyApplication.lockScreenActive are shared static state. onResume registers a TIME_TICK receiver
 * on the pager's SliderView and onPause unregisters it, so the two must stay paired. The back key
 * is swallowed, and each pause brings the task back to the front unless
 * LockNotificationListening.allowLeave is set.
 */
package com.syreza.skull.lockscreen.free;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.lockscreen.ActivityHolder;
import app.lockscreen.AdSizeLayoutListener;

import com.syreza.skull.lockscreen.free.service.LockNotificationListening;

import base.ActivityHost;

import ads.BannerAdView;

import prefs.LockPrefs;

import lockscreen.ui.ClockUpdater;
import lockscreen.ui.LockPagerAdapter;
import lockscreen.ui.SliderView;

import receiver.SliderReceiver;

public class PinLockScreenActivity extends ActivityHost {

    public static PinLockScreenActivity instance;
    public final ActivityHolder pinHost = new ActivityHolder(this);
    public BannerAdView adView;
    public MediaPlayer bulletSound;
    public LockPagerAdapter pagerAdapter;
    public FrameLayout adContainer;
    public AnimationDrawable lockAnimation;
    public WindowManager windowManager;
    public RelativeLayout rootLayout;
    /**
     * onCreate resets this to 0. onDestroy maps 0 to lockScreenActive true and any other value to
     * false.
     */
    public int screenState = 0;
    public boolean adLayoutDone = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The overlay window type and flags depend on the API level.
        final WindowManager.LayoutParams params;
        // API 23 to 24 use TYPE_TOAST with keyguard dismissal. API 26 uses
        // TYPE_APPLICATION_OVERLAY and keeps SHOW_WHEN_LOCKED. API 27 and above keep only
        // LAYOUT_IN_SCREEN. Any other level falls to TYPE_SYSTEM_ERROR: API 25, for example, fails
        // the first three tests and takes the last branch.
        if (Build.VERSION.SDK_INT <= 24 && Build.VERSION.SDK_INT >= 23) {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);

        } else if (Build.VERSION.SDK_INT == 26) {

            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);

        } else if (Build.VERSION.SDK_INT >= 27) {

            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        }

        // On API 28 and above, short-edges mode lets the overlay extend into a display cutout on
        // the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            params.layoutInDisplayCutoutMode |= WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // This application-context WindowManager owns the overlay, so onDestroy must call
        // removeView on the same manager.
        this.windowManager = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        this.rootLayout = new RelativeLayout(this.getBaseContext());
        // The same params are also applied to the activity's own window, not only to the overlay
        // view.
        this.getWindow().setAttributes(params);
        this.getWindow().setNavigationBarColor(Color.BLACK);

        View.inflate(this, R.layout.activity_main, this.rootLayout);
        this.windowManager.addView(this.rootLayout, params);
        // Among these activities, this one sets the flag true and SetPinCodeActivity sets it
        // false.
        Constant.isLockScreen = true;
        final ImageView animationImage = this.rootLayout.findViewById(R.id.zipImageView1);
        animationImage.setBackgroundResource(R.drawable.move);

        // The cast expects the drawable just set from R.drawable.move to be an AnimationDrawable.
        // It is stored but not started here.
        this.lockAnimation = (AnimationDrawable) animationImage.getBackground();

        instance = this;
        this.screenState = 0;
        this.pagerAdapter = new LockPagerAdapter(this, this.pinHost);

        final ViewPager pager = this.rootLayout.findViewById(R.id.myViewPager);
        pager.setAdapter(this.pagerAdapter);
        pager.setCurrentItem(1);

        // bulletSound stays null when sound is off, and onDestroy releases it only when it was
        // created.
        if (LockPrefs.isSoundEnabled(this)) {
            this.bulletSound = MediaPlayer.create(this, R.raw.bullet_shot);
        }

        this.adContainer = this.rootLayout.findViewById(R.id.ad_view_container);
        this.adView = new BannerAdView(this);

        this.adContainer.addView(this.adView);
        // The banner gets no size or request here. AdSizeLayoutListener with code 0 is called on
        // global layouts of the container.
        this.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdSizeLayoutListener(this, 0));

        // Hides the navigation bar, and IMMERSIVE keeps it hidden until the user swipes from the
        // edge.
        this.rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // All cleanup shares one try block. If removeView throws, destroying the banner and
        // releasing the sound are skipped and only the stack trace is printed.
        try {
            if (this.screenState == 0) {
                MyApplication.lockScreenActive = true;
            } else {
                MyApplication.lockScreenActive = false;
            }
            this.windowManager.removeView(this.rootLayout);
            this.rootLayout.removeAllViews();

            if (this.adView != null) {
                this.adView.destroy();
            }
            if (this.bulletSound != null) {
                this.bulletSound.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
        // The flag stays true across a pause, so among these files only onDestroy can clear it,
        // and only when screenState is not 0.
        MyApplication.lockScreenActive = true;
        final SliderView sliderView = this.pagerAdapter.sliderView;
        // The TIME_TICK receiver is registered in each onResume and unregistered here, so each
        // resume is paired with a pause. It is cleared, so SliderView does not unregister it again
        // when the overlay is removed.
        if (sliderView.receiver != null) {
            sliderView.getContext().unregisterReceiver(sliderView.receiver);
            sliderView.receiver = null;
        }

        // Brings this task back to the front after every pause until allowLeave is set.
        if (!LockNotificationListening.allowLeave) {
            ((ActivityManager) this.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).moveTaskToFront(this.getTaskId(), 0);
        }
    }

    @Override
    public final void onResume() {

        // The receiver is stored on the slider before registration so onPause can find it.
        // ClockUpdater then fills in time and date at once, instead of waiting up to a minute for
        // the first TIME_TICK.
        if (this.adView != null) {
            this.adView.resume();
        }
        MyApplication.lockScreenActive = true;

        final SliderView sliderView = this.pagerAdapter.sliderView;
        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.TIME_TICK");
        final SliderReceiver receiver = sliderView.receiver = new SliderReceiver(sliderView.timeText, sliderView.dateText);
        sliderView.context.registerReceiver(receiver, filter);
        new ClockUpdater(sliderView.timeText, sliderView.dateText).update();
        super.onResume();
    }

    /**
     * Back key-down returns false without reaching super, so Activity's default back handling is
     * not started from here. Other keys go through the normal path.
     */
    @Override
    public final boolean onKeyDown(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keycode, event);
    }

}
