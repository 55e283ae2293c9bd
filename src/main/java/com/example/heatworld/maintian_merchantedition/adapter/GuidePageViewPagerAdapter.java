/*
 * Feeds a ViewPager from a fixed list of ImageViews, one per page. The object that ViewPager
 * tracks for each page is the ImageView itself.
 */
package com.example.heatworld.maintian_merchantedition.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 引导页的ViewPager适配器,每页一张图片
 */
public class GuidePageViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<ImageView> list;

    public GuidePageViewPagerAdapter(Context context, List<ImageView> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the same view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent. destroyItem must therefore remove it before this
        // position is instantiated again, or addView throws IllegalStateException.
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }
}
