/*
 * Pager adapter with two prebuilt pages: the PIN keypad at position 0 and the slider view at
 * position 1. createPage attaches the stored view itself and returns it as the page key, which
 * isPageView matches by identity and destroyPage detaches again.
 */
package lockscreen.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.lockscreen.ActivityHolder;

import java.util.ArrayList;

public final class LockPagerAdapter extends pager.PageAdapter
{
    public final ArrayList pages;
    public final SliderView sliderView;
    
    public LockPagerAdapter(Context context, ActivityHolder pinHost)
    {
        sliderView = new SliderView(context);
        pages = new ArrayList();
        pages.add(new PinKeypadView(context, pinHost));
        pages.add(sliderView);
    }
    
    @Override
    public final void destroyPage(ViewGroup viewGroup, Object obj)
    {
        // The cast holds because both page types extend RelativeLayout.
        viewGroup.removeView((RelativeLayout)obj);
    }
    
    @Override
    public final int getPageCount()
    {
        return pages.size();
    }

    @Override
    public final View createPage(ViewGroup viewGroup, int i)
    {
        View view = (View)pages.get(i);
        viewGroup.addView(view);
        return view;
    }

    @Override
    public final boolean isPageView(View view, Object obj)
    {
        return view == obj;
    }
}
