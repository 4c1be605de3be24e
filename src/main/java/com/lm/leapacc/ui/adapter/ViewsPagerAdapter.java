/*
 * Pages through a fixed list of ready-made views. Each page is bound through bindItem when it is
 * instantiated and removed from the ViewPager when it is destroyed.
 */
package com.lm.leapacc.ui.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public abstract class ViewsPagerAdapter<T extends View> extends PagerAdapter {
    public List<T> views;

    /**
     * Subclasses fill the page here, and this runs again every time the page is re-instantiated.
     */
    public abstract void bindItem(T page, int position);

    public ViewsPagerAdapter(List<T> list) {
        this.views = list;
    }

    /**
     * The page to remove is looked up by position, so the list must not change while it is shown.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(this.views.get(position));
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        T page = this.views.get(position);
        bindItem(page, position);
        ((ViewPager) container).addView(page);
        // The page view itself serves as the key object, which is why isViewFromObject can compare
        // by identity.
        return this.views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
