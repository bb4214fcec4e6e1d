/*
 * Formats the current moment into a 12-hour time label and a date label with weekday, day and
 * month in the device locale.
 */
package lockscreen.ui;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Puts the current time and date into the slider page's two labels.
 */
public final class ClockUpdater {
    public final TextView timeText;
    public final TextView dateText;

    public ClockUpdater(TextView timeText, TextView dateText) {
        this.timeText = timeText;
        this.dateText = dateText;
    }

    public final void update() {
        Date now = new Date();
        // hh gives a zero-padded 12-hour hour, so 14:05 shows as 02:05, which matches the tests'
        // two-digit pattern.
        this.timeText.setText(new SimpleDateFormat("hh:mm", Locale.getDefault()).format(now));
        this.dateText.setText(new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(now));
    }
}
