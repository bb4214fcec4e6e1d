/*
 * Broadcast receiver that uses a kind code to pick an action on a stored target object.
 */
package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syreza.skull.lockscreen.free.LockSettingPreference;

/**
 * Kind 3 refreshes the settings screen's battery checkbox when the power-save whitelist changes.
 */
public final class BatteryStateReceiver extends BroadcastReceiver {
    /**
     * Only 3 does anything; any other kind makes onReceive a no-op.
     */
    public final int kind;
    /**
     * Cast to LockSettingPreference for kind 3, so it must be that activity or the cast throws.
     */
    public final Object target;

    public BatteryStateReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.kind == 3) {
            ((LockSettingPreference) this.target).updateBatteryCheckBox();
        }
    }
}
