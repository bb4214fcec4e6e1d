package remote;

import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's remote ad (not the real SDK): shows nothing, reports shown then
 * dismissed to the full-screen callback.
 */
public final class RemoteAdCallback {
    public RemoteAdCallbackWrapper fullScreenCallback;

    public void setFullScreenCallback(RemoteAdCallbackWrapper callback) throws RemoteException {
        this.fullScreenCallback = callback;
    }

    public void show() {
        if (this.fullScreenCallback != null) {
            this.fullScreenCallback.callback.onAdShowedFullScreenContent();
            this.fullScreenCallback.callback.onAdDismissedFullScreenContent();
        }
    }
}
