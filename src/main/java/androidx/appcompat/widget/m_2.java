package androidx.appcompat.widget;

import android.app.Activity;

/**
 * The PIN lock screen's holder for its keypad: i and owner are the same activity.
 */
public final class m_2 extends ActivityHolder {
    public final Activity i;

    public m_2(Activity activity) {
        super(activity);
        this.i = activity;
    }
}
