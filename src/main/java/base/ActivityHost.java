/*
 * Gives every screen the same handle to its result registry and a shared counter for issuing
 * request codes.
 */
package base;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the app's screens. It exposes the activity's result registry and a request-code counter,
 * so launchers can be registered from a subclass constructor.
 */
public class ActivityHost extends AppCompatActivity {
    /**
     * Read once during construction and kept final, so every subclass works with this same
     * registry instance.
     */
    public final ActivityResultRegistry mActivityResultRegistry = getActivityResultRegistry();
    public final AtomicInteger mNextLocalRequestCode = new AtomicInteger();
}
