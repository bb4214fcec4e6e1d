package androidx.appcompat.widget;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Puts the current time and date into the slider page's two labels.
 */
public final class a0_2 {
    public final TextView timeText;
    public final TextView dateText;
    public final int kind;

    public a0_2(TextView timeText, TextView dateText, int kind) {
        this.timeText = timeText;
        this.dateText = dateText;
        this.kind = kind;
    }

    public final void m() {
        Date now = new Date();
        this.timeText.setText(new SimpleDateFormat("hh:mm", Locale.getDefault()).format(now));
        this.dateText.setText(new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(now));
    }
}
