/*
 * Refreshes the clock labels on every broadcast it receives by running a new ClockUpdater.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import lockscreen.ui.ClockUpdater;

/**
 * Keeps the slider page's clock current on each TIME_TICK.
 */
public final class SliderReceiver extends BroadcastReceiver {
    public final TextView timeText;
    public final TextView dateText;

    public SliderReceiver(TextView timeText, TextView dateText) {
        this.timeText = timeText;
        this.dateText = dateText;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent is ignored, so the registration decides which broadcasts refresh the clock;
        // the test sends TIME_TICK.
        new ClockUpdater(this.timeText, this.dateText).update();
    }
}
