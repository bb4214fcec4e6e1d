/*
 * Global layout listener that configures and loads the banner of a lock-screen activity chosen by
 * type: 0 for PinLockScreenActivity, any other value for SimpleLockScreen. The two branches are
 * the same apart from the host class.
 */
package app.lockscreen;

import android.graphics.Rect;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import com.syreza.skull.lockscreen.free.PinLockScreenActivity;
import com.syreza.skull.lockscreen.free.SimpleLockScreen;

import base.ActivityHost;

import ads.AdRequest;
import ads.AdSize;

import adrequest.AdRequestBuilder;

// Loads the banner once the container has been laid out, sized to the container or window width.
public final class AdSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityHost target;
    public final int type;

    public AdSizeLayoutListener(ActivityHost activityHost, int type) {
        this.type = type;
        this.target = activityHost;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0:
                PinLockScreenActivity pinLockScreenActivity = (PinLockScreenActivity) this.target;
                // Global layout fires on every layout pass and this listener is not removed, so
                // the activity's flag makes the load happen only once.
                if (pinLockScreenActivity.adLayoutDone) {
                    return;
                }
                pinLockScreenActivity.adLayoutDone = true;
                pinLockScreenActivity.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                int sdkInt = Build.VERSION.SDK_INT;
                // WindowMetrics exists only from API 30, so below that the bounds stay null and
                // the display metrics width is used.
                WindowMetrics windowMetrics = sdkInt >= 30 ? pinLockScreenActivity.getWindowManager().getCurrentWindowMetrics() : null;
                Rect bounds = sdkInt >= 30 ? windowMetrics.getBounds() : null;
                float adWidthPixels = pinLockScreenActivity.adContainer.getWidth();
                // A zero width means the container has not been measured yet, so the window or
                // screen width stands in for it.
                if (adWidthPixels == 0.0F) {
                    adWidthPixels = bounds != null ? bounds.width() : pinLockScreenActivity.getResources().getDisplayMetrics().widthPixels;
                }
                // Pixels are converted to dp and truncated. Example: 1080 px at density 2.75 gives
                // 392.7, which becomes 392 dp.
                AdSize adSize = AdSize.adaptiveBannerSize(pinLockScreenActivity,
                        (int) (adWidthPixels / pinLockScreenActivity.getResources().getDisplayMetrics().density));
                pinLockScreenActivity.adView.setAdSize(adSize);
                AdRequestBuilder adRequestBuilder = new AdRequestBuilder(null);
                pinLockScreenActivity.adView.loadAd(new AdRequest(adRequestBuilder));
                break;
            default:
                SimpleLockScreen simpleLockScreen = (SimpleLockScreen) this.target;
                // Same run-once guard as the type 0 branch, using SimpleLockScreen's own flag.
                if (simpleLockScreen.adLayoutDone) {
                    return;
                }
                simpleLockScreen.adLayoutDone = true;
                simpleLockScreen.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                int sdkInt2 = Build.VERSION.SDK_INT;
                WindowMetrics windowMetrics2 = sdkInt2 >= 30 ? simpleLockScreen.getWindowManager().getCurrentWindowMetrics() : null;
                Rect bounds2 = sdkInt2 >= 30 ? windowMetrics2.getBounds() : null;
                float adWidthPixels2 = simpleLockScreen.adContainer.getWidth();
                // Same zero-width fallback: window bounds on API 30 and above, otherwise the
                // display width.
                if (adWidthPixels2 == 0.0F) {
                    adWidthPixels2 = bounds2 != null ? bounds2.width() : simpleLockScreen.getResources().getDisplayMetrics().widthPixels;
                }
                AdSize adSize2 = AdSize.adaptiveBannerSize(simpleLockScreen,
                        (int) (adWidthPixels2 / simpleLockScreen.getResources().getDisplayMetrics().density));
                simpleLockScreen.adView.setAdSize(adSize2);
                AdRequestBuilder adRequestBuilder2 = new AdRequestBuilder(null);
                simpleLockScreen.adView.loadAd(new AdRequest(adRequestBuilder2));
                break;
        }
    }
}
