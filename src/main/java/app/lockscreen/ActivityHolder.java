/*
 * Carries one activity reference, which the constructor sets once and nothing can reassign.
 */
package app.lockscreen;

import android.app.Activity;

/**
 * Holds the activity that owns a lock screen page.
 */
public class ActivityHolder {
    public final Activity owner;

    public ActivityHolder(Activity owner) {
        this.owner = owner;
    }
}
