package ads;

/**
 * Stand-in for the ad SDK's load error (not the real SDK).
 */
public final class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
