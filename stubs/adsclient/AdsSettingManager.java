package adsclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ads.AdRequestConfig;

/**
 * Stand-in for the ad SDK's settings manager (not the real SDK): one per process; initialization
 * tells each queued listener once, then marks the manager initialized.
 */
public final class AdsSettingManager {
    private static final AdsSettingManager instance = new AdsSettingManager();

    public final Object initLock = new Object();
    public final Object settingLock = new Object();
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final AdRequestConfig requestConfig = new AdRequestConfig();
    public boolean isInitializing;
    public boolean isInitialized;
    public AdsClient client;

    public static AdsSettingManager getInstance() {
        return instance;
    }

    /**
     * Returns a plain string here, while the SDK returns an InitializationStatus object.
     */
    public Object getInitializationStatus() {
        return this.isInitialized ? "READY" : "NOT_READY";
    }

    public void ensureClient(Context context) {
        if (this.client == null) {
            this.client = new AdsClient();
        }
    }

    public void startInitialization(Context context) {
        this.client.initialize();
    }

    void onInitialized() {
        List<OnInitializationCompleteListener> told;
        synchronized (this.initLock) {
            this.isInitializing = false;
            this.isInitialized = true;
            told = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (OnInitializationCompleteListener listener : told) {
            listener.onInitializationComplete(getInitializationStatus());
        }
    }
}
