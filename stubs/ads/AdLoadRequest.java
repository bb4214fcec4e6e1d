package ads;

import adrequest.AdRequestBuilder;

/**
 * Stand-in for the ad SDK's interstitial request (not the real SDK).
 */
public final class AdLoadRequest {
    public final AdRequestBuilder builder;

    public AdLoadRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
