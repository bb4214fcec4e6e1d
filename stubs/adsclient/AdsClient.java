package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ol;

/**
 * Stand-in for the ad SDK's client (not the real SDK): initialization completes at once.
 */
public final class AdsClient {
    public InitializationCallback initializationCallback;
    public RequestConfigurationParcel requestConfiguration;

    public void registerInitializationListener(InitializationCallback callback) throws RemoteException {
        this.initializationCallback = callback;
    }

    public void setAdapterCreator(ol creator) {
    }

    public void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException {
        this.requestConfiguration = parcel;
    }

    public void initialize() {
        if (this.initializationCallback != null) {
            this.initializationCallback.onInitialized();
        }
    }
}
