/*
 * Sets a global flag when ad setup finishes, so other code can tell whether ads are ready.
 */
package app.lockscreen;

import com.syreza.skull.lockscreen.free.MyApplication;

import adsclient.OnInitializationCompleteListener;

/**
 * Told by the ads SDK when its initialization completes.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(Object status) {
        // The status argument is not read, so any completion sets the flag, whatever its outcome.
        MyApplication.adsEnabled = true;
    }
}
