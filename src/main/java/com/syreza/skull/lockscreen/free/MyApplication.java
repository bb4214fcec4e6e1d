/*
 * Starts ad SDK initialization once per process, through the shared AdsSettingManager. Under
 * initLock it decides whether to queue its listener behind an initialization already running, to
 * stop because one has finished, or to claim the work by setting isInitializing. Only the claimant
 * continues under settingLock: it sets up the client, the initialization callback, the adapter
 * creator and any request configuration. It then runs initialization on one of two executors or on
 * the calling thread, as flags decide.
 */
package com.syreza.skull.lockscreen.free;

import android.app.Application;
import android.os.RemoteException;

import app.lockscreen.AdsInitListener;

import com.google.android.gms.internal.ads.gs;
import com.google.android.gms.internal.ads.ol;
import com.google.android.gms.internal.ads.wf;
import com.google.android.gms.internal.ads.xe;

import ads.AdRequestConfig;

import adsclient.InitRunnable;
import adsclient.InitializationCallback;
import adsclient.AdsSettingManager;
import adsclient.AdsClientRegistry;
import adsclient.RequestConfigurationParcel;

import adslog.AdLog;

public class MyApplication extends Application {
    public static boolean lockScreenActive;
    public static boolean adsEnabled;

    @Override
    public final void onCreate() {
        super.onCreate();
        final AdsInitListener initListener = new AdsInitListener();
        final AdsSettingManager manager = AdsSettingManager.getInstance();
        synchronized (manager.initLock) {
            // A caller arriving during initialization only adds its listener and returns. After
            // completion, getInitializationStatus is called, its result is dropped, and this
            // listener is not added.
            if (manager.isInitializing) {
                manager.listeners.add(initListener);
                return;
            }
            if (manager.isInitialized) {
                manager.getInitializationStatus();
                return;
            }
            manager.isInitializing = true;
            manager.listeners.add(initListener);
        }
        synchronized (manager.settingLock) {
            try {
                manager.ensureClient(this);
                manager.client.registerInitializationListener(new InitializationCallback(manager));
                manager.client.setAdapterCreator(new ol());
                final AdRequestConfig config = manager.requestConfig;
                // When both tags are -1, neither child-directed nor under-age treatment was set,
                // so no configuration parcel is sent. A RemoteException here is logged without
                // stopping the rest.
                if (config.childDirectedTag != -1 || config.underAgeTag != -1) {
                    try {
                        manager.client.setRequestConfiguration(new RequestConfigurationParcel(manager.requestConfig));
                    } catch (RemoteException e) {
                        AdLog.warn("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e2) {
                // A failed client setup is only logged, and the executor choice below still runs.
                AdLog.error("MobileAdsSettingManager initialization failed", e2);
            }
            xe.a(this);
            // Flags decide whether the initialization runs on a background executor or on this thread.
            if ((Boolean) wf.a.k() && (Boolean) AdsClientRegistry.instance.flags.get(xe.p9)) {
                AdLog.info("Initializing on bg thread");
                gs.a.execute(new InitRunnable(manager, this, 0));
            } else {
                if ((Boolean) wf.b.k() && (Boolean) AdsClientRegistry.instance.flags.get(xe.p9)) {
                    gs.b.execute(new InitRunnable(manager, this, 1));
                } else {
                    AdLog.info("Initializing on calling thread");
                    manager.startInitialization(this);
                }
            }
        }
    }
}
