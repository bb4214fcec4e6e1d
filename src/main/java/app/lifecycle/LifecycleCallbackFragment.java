/*
 * Fragment that hosts named LifecycleCallback objects and relays its own lifecycle to them. It
 * records a state code for each stage (1 created, 2 started, 3 resumed, 4 stopped, 5 paused) and
 * passes start, resume, stop and activity results to each callback. Each callback's saved state is
 * kept in its own nested Bundle under the callback's map key: onSaveInstanceState writes it and
 * onCreate hands it back.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

// Forwards fragment lifecycle events to the registered callbacks, keyed by name.
public final class LifecycleCallbackFragment extends Fragment implements LifecycleFragment {
    static {
        new WeakHashMap<>();
    }

    /**
     * Bundle passed to onCreate, or null when the fragment starts fresh.
     */
    public Bundle savedState;
    /**
     * Keys are cast to String and used directly as Bundle keys, so every key must be a String and
     * unique per callback.
     */
    public final Map lifecycleCallbacks = Collections.synchronizedMap(new ArrayMap());
    /**
     * Stays 0 until onCreate runs.
     */
    public int state = 0;

    @Override // androidx.fragment.app.Fragment
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        super.dump(prefix, fileDescriptor, printWriter, args);
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).getClass();
        }
    }

    @Override // app.lifecycle.LifecycleFragment
    public final Activity getHostActivity() {
        // getActivity returns null while the fragment is not attached, so callers must handle
        // null.
        return getActivity();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is forwarded whatever its requestCode, so each callback must filter for its
        // own codes.
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.state = 1;
        this.savedState = bundle;
        // With a null bundle each callback receives null. A key that has no stored entry also
        // yields null from getBundle.
        for (Map.Entry entry : (Set<Map.Entry>) this.lifecycleCallbacks.entrySet()) {
            ((LifecycleCallback) entry.getValue()).onCreate(bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        // Pause only records the state; callbacks are not notified.
        super.onPause();
        this.state = 5;
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        this.state = 3;
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onResume();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        for (Map.Entry entry : (Set<Map.Entry>) this.lifecycleCallbacks.entrySet()) {
            // A fresh bundle for each callback keeps their keys from colliding. Example: a
            // callback under key "auth" saves into its own bundle, which is stored as
            // outState["auth"] and passed back to it in onCreate.
            Bundle bundle2 = new Bundle();
            ((LifecycleCallback) entry.getValue()).onSaveInstanceState(bundle2);
            bundle.putBundle((String) entry.getKey(), bundle2);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        this.state = 2;
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStart();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        this.state = 4;
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStop();
        }
    }
}
