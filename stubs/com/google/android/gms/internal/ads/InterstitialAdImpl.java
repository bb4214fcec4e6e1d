package com.google.android.gms.internal.ads;

import android.app.Activity;

import ads.LoadedAd;

import remote.RemoteAdCallback;

/**
 * Stand-in for the ad SDK's interstitial (not the real SDK).
 */
public final class InterstitialAdImpl extends LoadedAd {
    public final RemoteAdCallback remoteAd = new RemoteAdCallback();

    @Override
    public void show(Activity activity) {
        this.remoteAd.show();
    }
}
