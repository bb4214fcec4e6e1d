package adsclient;

/**
 * Stand-in for the ad SDK's initialization callback (not the real SDK).
 */
public final class InitializationCallback {
    public final AdsSettingManager manager;

    public InitializationCallback(AdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        this.manager.onInitialized();
    }
}
