package com.evdevia.kuaidang.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity guideActivity;

    GuidePagerAdapter(GuideActivity paramGuideActivity) {
        guideActivity = paramGuideActivity;
    }

    @Override
    public int getCount() {
        // The page count comes from guideImages, so adding an image adds a page without other
        // changes.
        return guideActivity.guideImages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
        ImageView localImageView = new ImageView(paramViewGroup.getContext());
        // Each page is a fresh ImageView added to the container. The same object is returned as
        // the page key for the removal and view-matching methods below.
        localImageView.setImageResource(guideActivity.guideImages[paramInt]);
        localImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        paramViewGroup.addView(localImageView);
        return localImageView;
    }

    @Override
    public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
        paramViewGroup.removeView((View) paramObject);
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject) {
        // This works because the page key returned above is the view itself.
        return paramView == paramObject;
    }
}
