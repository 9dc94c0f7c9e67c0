/*
 * Feeds a ViewPager one page per layout resource id in the array passed to the constructor. The
 * page count is the array length, and each page is inflated on demand into the pager's container
 * and removed again when the pager destroys it. The inflated View itself serves as the page key.
 */
package com.ZalneRen.ViewPagerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class SlideAdaptor extends PagerAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    int[] layouts;
    public SlideAdaptor(Context context,int[] layouts) {
        this.context = context;
        this.layouts=layouts;
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object o) {
        // instantiateItem returns the page View as its key, so comparing by identity is enough to
        // match a key to its view.
        return v==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(layouts[position],container,false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View v=(View)object;
        container.removeView(v);
    }
}
