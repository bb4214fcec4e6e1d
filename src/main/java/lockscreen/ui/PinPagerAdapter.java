/*
 * Single-page pager adapter holding one PinKeypadView built with the one-argument constructor, so
 * that keypad has no ActivityHolder. Its page is attached and returned as its own key and matched
 * by identity.
 */
package lockscreen.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public final class PinPagerAdapter extends pager.PageAdapter
{
    public final ArrayList pages;
    
    public PinPagerAdapter(Context context)
    {
        pages = new ArrayList();
        pages.add(new PinKeypadView(context));
    }
    
    @Override
    public final void destroyPage(ViewGroup viewGroup, Object obj)
    {
        // The only page is a PinKeypadView, which extends RelativeLayout.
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
