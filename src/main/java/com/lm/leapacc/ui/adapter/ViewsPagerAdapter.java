package com.lm.leapacc.ui.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages are held as ready views and reused; instantiateItem adds the same instance again after
 * destroyItem removes it.
 */
public abstract class ViewsPagerAdapter<T extends View> extends PagerAdapter {
    public List<T> views;

    public abstract void bindItem(T t, int i);

    public ViewsPagerAdapter(List<T> list) {
        this.views = list;
    }

    @Override
    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView(this.views.get(i));
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public Object instantiateItem(View view, int i) {
        View view2 = this.views.get(i);
        bindItem((T) view2, i);
        ((ViewPager) view).addView(view2);
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return this.views.get(i);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
