package ads;

import adrequest.AdRequestBuilder;

/**
 * Stand-in for the ad SDK's banner request (not the real SDK).
 */
public final class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
