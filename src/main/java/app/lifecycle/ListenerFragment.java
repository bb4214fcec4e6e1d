/*
 * Abstract platform Fragment that carries the LifecycleFragment contract and adds no members.
 */
package app.lifecycle;

import android.app.Fragment;

public abstract class ListenerFragment extends Fragment implements LifecycleFragment {
}
