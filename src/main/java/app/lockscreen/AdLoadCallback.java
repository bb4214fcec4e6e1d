/*
 * Receives the result of an ad load and stores it on the host, whose concrete class must match
 * type. On success the splash also switches its next button to the ad variant, hides the progress
 * view and attaches an AdDismissCallback built from this loader, so dismissing the ad later
 * navigates away. On failure either host drops any stored ad.
 */
package app.lockscreen;

import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.syreza.skull.lockscreen.free.R;
import com.syreza.skull.lockscreen.free.Splash;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

import ads.AdLoadError;

import adload.AdLoadCallbackBase;
import ads.LoadedAd;

import lockscreen.ui.PinKeypadView;

import adslog.AdLog;

import remote.RemoteAdCallback;
import remote.RemoteAdCallbackWrapper;

// Type 0 serves the splash screen, any other type the keypad view.
public final class AdLoadCallback extends AdLoadCallbackBase {
    /**
     * Cast to Splash or PinKeypadView according to type when a result arrives, so a mismatched
     * pair throws ClassCastException at that point.
     */
    public final KeyEvent.Callback host;
    public final int type;

    public AdLoadCallback(KeyEvent.Callback host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError adLoadError) {
        switch (this.type) {
            case 0:
                Log.i("TAG", adLoadError.message);
                Splash splash = (Splash) this.host;
                splash.loadedAd = null;
                // After a load failure the plain button is restored and the progress view hidden.
                // INVISIBLE keeps the view's layout space.
                splash.nextButton.setBackgroundResource(R.drawable.next_btn);
                splash.progressView.setVisibility(View.INVISIBLE);
                break;
            default:
                ((PinKeypadView) this.host).adHelper = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.type) {
            case 0:
                // Both branches delegate to setAd, which repeats the type switch. obj must be a
                // LoadedAd.
                setAd((LoadedAd) obj);
                break;
            default:
                setAd((LoadedAd) obj);
                break;
        }
    }

    public final void setAd(LoadedAd loadedAd) {
        switch (this.type) {
            case 0:
                Splash splash = (Splash) this.host;
                splash.loadedAd = loadedAd;
                Log.i("TAG", "onAdLoaded");
                splash.nextButton.setBackgroundResource(R.drawable.next_btn_ad);
                splash.progressView.setVisibility(View.INVISIBLE);
                AdDismissCallback dismissCallback = new AdDismissCallback(this);
                // Assumes the loaded ad is this implementation class, otherwise a
                // ClassCastException is thrown.
                InterstitialAdImpl interstitialAd = (InterstitialAdImpl) splash.loadedAd;
                try {
                    RemoteAdCallback remoteAd = interstitialAd.remoteAd;
                    // When no remote ad is present, no full-screen callback is attached, so
                    // dismissing the ad would not trigger the splash navigation.
                    if (remoteAd != null) {
                        remoteAd.setFullScreenCallback(new RemoteAdCallbackWrapper(dismissCallback));
                    }
                } catch (RemoteException e) {
                    AdLog.logError("#007 Could not call remote method.", e);
                }
                break;
            default:
                ((PinKeypadView) this.host).adHelper = loadedAd;
                break;
        }
    }
}
