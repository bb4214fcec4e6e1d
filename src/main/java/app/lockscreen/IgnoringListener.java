package app.lockscreen;

import callbacks.ExceptionListener;

import com.syreza.skull.lockscreen.free.LockSettingPreference;

import tasks.AdInitTask;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;

// Listener that only touches LockSettingPreference and otherwise ignores every result.
public final class IgnoringListener implements OnFailureListener, OnSuccessListener, ExceptionListener {
    /**
     * The id only picks a switch branch, and both branches read defaultCode and nothing else, so
     * the value passed to the constructor has no visible effect.
     */
    public final int id;

    public IgnoringListener(int i) {
        this.id = i;
    }

    @Override // tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // The exception is neither logged nor rethrown, so a failure passing through this listener
        // leaves no trace.
        switch (this.id) {
            case 0:
                int i = LockSettingPreference.defaultCode;
                break;
            default:
                int i2 = LockSettingPreference.defaultCode;
                break;
        }
    }

    @Override // tasks.OnSuccessListener
    public final void onSuccess(AdInitTask task) {
        int i = LockSettingPreference.defaultCode;
    }
}
