package adsclient;

import ads.AdRequestConfig;

/**
 * Stand-in for the ad SDK's configuration parcel (not the real SDK).
 */
public final class RequestConfigurationParcel {
    public final AdRequestConfig config;

    public RequestConfigurationParcel(AdRequestConfig config) {
        this.config = config;
    }
}
