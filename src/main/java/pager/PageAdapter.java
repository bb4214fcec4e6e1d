/*
 * Maps ViewPager's PagerAdapter callbacks onto four abstract methods; each final override forwards
 * its call unchanged. Subclasses supply the page count, create and remove page views, and match a
 * view to its key object.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A PagerAdapter whose pages are plain views, under the names the lock screens' adapters use.
 */
public abstract class PageAdapter extends PagerAdapter {
    public abstract int getPageCount();

    /**
     * The returned object is the page key; ViewPager later passes it back to destroyPage and
     * isPageView.
     */
    public abstract View createPage(ViewGroup container, int position);

    public abstract void destroyPage(ViewGroup container, Object object);

    public abstract boolean isPageView(View view, Object object);

    @Override
    public final int getCount() {
        return getPageCount();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroyPage(container, object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return isPageView(view, object);
    }
}
