package adrequest;

/**
 * Stand-in for the ad SDK's request builder (not the real SDK).
 */
public final class AdRequestBuilder {
    public AdRequestBuilder(Object extras) {
    }
}
