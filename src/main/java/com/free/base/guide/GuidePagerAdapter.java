/*
 * Supplies the three fixed guide pages to the ViewPager in GuideActivity. It inflates one layout
 * per position and uses each page view itself as the page key.
 */
package com.free.base.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.free.base.R;

public class GuidePagerAdapter extends PagerAdapter {

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Positions 0 to 2 map to the three guide layouts. getCount must stay at 3, or the pager
        // will ask for a position that throws here.
        if (position == 0) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_guide_01, container, false);
        } else if (position == 1) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_guide_02, container, false);
        } else if (position == 2) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_guide_03, container, false);
        } else {
            throw new RuntimeException("Invalid parameter position = " + position);
        }
        // inflate was called with attachToRoot false, so the view is added here by hand and
        // removed again in destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view as its key.
        return view == object;
    }
}
