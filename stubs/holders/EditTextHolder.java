package holders;

import android.widget.EditText;

/**
 * Stand-in for a library-internal text-field holder (not the real library).
 */
public class EditTextHolder {
    public EditText editText;

    public void updateState() {
    }
}
