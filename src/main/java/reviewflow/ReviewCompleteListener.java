/*
 * Passes the result of a finished review-info request on to launch the review flow from the
 * settings screen.
 */
package reviewflow;

import com.syreza.skull.lockscreen.free.LockSettingPreference;

import reviewmanager.ReviewFlowManager;

import tasks.Task;
import tasks.OnCompleteListener;

/**
 * When the review request succeeds, launches the review flow with its result.
 */
public final class ReviewCompleteListener implements OnCompleteListener {
    public final LockSettingPreference activity;
    public final ReviewFlowManager manager;

    public ReviewCompleteListener(LockSettingPreference activity, ReviewFlowManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task task) {
        // On failure nothing happens and no prompt appears; getResult is read only after success.
        if (task.isSuccessful()) {
            this.manager.launchReviewFlow(this.activity, task.getResult());
        }
    }
}
