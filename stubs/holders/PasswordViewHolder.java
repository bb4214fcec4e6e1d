package holders;

import android.widget.EditText;

/**
 * Stand-in for a library-internal password-toggle holder (not the real library).
 */
public class PasswordViewHolder {
    public EditText passwordField;

    public void updateState() {
    }
}
