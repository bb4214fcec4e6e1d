package androidx.activity.result;

/**
 * Stand-in for the ad SDK's full-screen content callback (not the real SDK).
 */
public abstract class AdContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    /**
     * Takes no argument, unlike the Mobile Ads FullScreenContentCallback, whose version receives
     * an AdError.
     */
    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
