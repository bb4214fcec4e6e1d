package adsclient;

/**
 * Stand-in for the ad SDK's initialization listener (not the real SDK).
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object status);
}
