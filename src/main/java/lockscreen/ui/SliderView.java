/*
 * Page view that inflates the slider layout, keeps references to its time and date text views, and
 * sets up the Slide control with the unlock string in white at size 20.
 */
package lockscreen.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syreza.skull.lockscreen.free.R;
import com.syreza.skull.lockscreen.free.pageradapter.Slide;

import receiver.SliderReceiver;

public final class SliderView extends RelativeLayout
{
    public TextView dateText;
    public SliderReceiver receiver;
    public final Context context;
    public TextView timeText;
    
    public SliderView(Context context_p)
    {
        super(context_p);
        context = context_p;
        RelativeLayout relativelayout = (RelativeLayout)View.inflate(getContext(), R.layout.slider_view, null);
        addView(relativelayout);
        // The thin typeface is applied only to the time text; the date text keeps the style set in
        // its layout.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "HelveticaNeue-Thin.otf");
        timeText = (TextView)findViewById(R.id.tvTime);
        dateText = (TextView)findViewById(R.id.tvDate);
        Slide slide = (Slide)findViewById(R.id.slide);
        slide.setText(context_p.getString(R.string.slide_unlock));
        slide.setTextColor(Color.WHITE);
        slide.setTextSize(20);
        timeText.setTypeface(typeface);
    }
    
    @Override
    public final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Unregistering only when receiver is non-null means a view that never had a receiver
        // assigned detaches without calling unregisterReceiver.
        if (receiver != null)
            getContext().unregisterReceiver(receiver);
    }
}
