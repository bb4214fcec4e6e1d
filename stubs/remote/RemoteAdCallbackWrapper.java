package remote;

import androidx.activity.result.AdContentCallback;

/**
 * Stand-in for the ad SDK's callback wrapper (not the real SDK).
 */
public final class RemoteAdCallbackWrapper {
    public final AdContentCallback callback;

    public RemoteAdCallbackWrapper(AdContentCallback callback) {
        this.callback = callback;
    }
}
