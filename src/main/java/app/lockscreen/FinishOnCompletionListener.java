/*
 * Finishes a lock-screen activity when its media finishes playing, after incrementing its
 * screenState. For type 0 the target is an ActivityHolder whose owner is a PinLockScreenActivity.
 * For any other type the target is the SimpleLockScreen itself.
 */
package app.lockscreen;

import android.media.MediaPlayer;

import com.syreza.skull.lockscreen.free.PinLockScreenActivity;
import com.syreza.skull.lockscreen.free.SimpleLockScreen;

public final class FinishOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object target;
    public final int type;

    public FinishOnCompletionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                // The target must be an ActivityHolder here, not the activity, or the cast fails.
                PinLockScreenActivity pinLockScreenActivity = (PinLockScreenActivity) ((ActivityHolder) this.target).owner;
                pinLockScreenActivity.screenState++;
                pinLockScreenActivity.finish();
                break;
            default:
                SimpleLockScreen simpleLockScreen = (SimpleLockScreen) this.target;
                simpleLockScreen.screenState++;
                simpleLockScreen.finish();
                break;
        }
    }
}
