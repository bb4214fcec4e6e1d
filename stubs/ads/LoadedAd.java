package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.InterstitialAdImpl;

import adload.AdLoadCallbackBase;

/**
 * Stand-in for the ad SDK's interstitial ad (not the real SDK). A load with a well-formed unit id
 * ("ca-app-pub-" digits "/" digits) delivers an ad on the main thread; any other id fails.
 */
public abstract class LoadedAd {
    public static void load(Context context, String adUnitId, AdLoadRequest request, AdLoadCallbackBase callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Here only the unit id's format decides success, while the SDK fetches ads remotely.
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                callback.onAdLoaded(new InterstitialAdImpl());
            } else {
                callback.onAdFailedToLoad(new AdLoadError("Invalid ad unit id: " + adUnitId));
            }
        });
    }

    public abstract void show(Activity activity);
}
