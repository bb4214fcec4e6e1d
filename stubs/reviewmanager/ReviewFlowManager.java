package reviewmanager;

import android.app.Activity;

import reviewclient.ReviewClient;

import tasks.Task;

/**
 * Stand-in for the in-app review service (not the real service): a request completes at once, and
 * launching the flow shows nothing.
 */
public final class ReviewFlowManager {
    public final ReviewClient client;

    public ReviewFlowManager(ReviewClient client) {
        this.client = client;
    }

    /**
     * Returns an already successful task holding a fixed string, unlike the Play in-app review
     * API, whose task completes later with a ReviewInfo.
     */
    public Task requestReviewFlow() {
        return Task.succeeded("review-info");
    }

    public Task launchReviewFlow(Activity activity, Object reviewInfo) {
        return Task.succeeded(null);
    }
}
