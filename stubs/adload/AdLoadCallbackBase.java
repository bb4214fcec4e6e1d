package adload;

import ads.AdLoadError;

/**
 * Stand-in for the ad SDK's load callback (not the real SDK).
 */
public abstract class AdLoadCallbackBase {
    public abstract void onAdFailedToLoad(AdLoadError error);

    public abstract void onAdLoaded(Object ad);
}
