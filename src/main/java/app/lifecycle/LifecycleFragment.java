/*
 * Lets an object that acts as a fragment report the activity hosting it.
 */
package app.lifecycle;

import android.app.Activity;

public interface LifecycleFragment {
    Activity getHostActivity();
}
