package adsclient;

import android.content.Context;

/**
 * Stand-in for the ad SDK's background initialization task (not the real SDK).
 */
public final class InitRunnable implements Runnable {
    public final AdsSettingManager manager;
    public final Context context;
    public final int kind;

    public InitRunnable(AdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.manager.startInitialization(this.context);
    }
}
