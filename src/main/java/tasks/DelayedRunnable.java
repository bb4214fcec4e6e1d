/*
 * Stops the unlock animation, increments the lock activity's screenState and finishes it. The kind
 * selects the cast: 3 means PinLockScreenActivity, and any other value is treated as
 * SimpleLockScreen.
 */
package tasks;

import android.graphics.drawable.AnimationDrawable;

import com.syreza.skull.lockscreen.free.PinLockScreenActivity;
import com.syreza.skull.lockscreen.free.SimpleLockScreen;

/**
 * Ends an unlock that has no sound, as FinishOnCompletionListener does when the sound ends. Kind 3
 * takes a PinLockScreenActivity, kind 4 a SimpleLockScreen.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final AnimationDrawable animation;

    public DelayedRunnable(Object target, int kind, AnimationDrawable animation) {
        this.target = target;
        this.kind = kind;
        this.animation = animation;
    }

    @Override
    public final void run() {
        this.animation.stop();
        if (this.kind == 3) {
            PinLockScreenActivity activity = (PinLockScreenActivity) this.target;
            // Incremented before finish, so the activity already sees a nonzero state when it is
            // destroyed.
            activity.screenState++;
            activity.finish();
        } else {
            SimpleLockScreen activity = (SimpleLockScreen) this.target;
            // A nonzero screenState makes SimpleLockScreen.onDestroy set
            // MyApplication.lockScreenActive to false.
            activity.screenState++;
            activity.finish();
        }
    }
}
