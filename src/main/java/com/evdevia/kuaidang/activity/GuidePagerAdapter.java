/*
 * Feeds the guide pager one ImageView per drawable in GuideActivity.guideImages, so the page count
 * follows that array's length.
 */
package com.evdevia.kuaidang.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity guideActivity;

    GuidePagerAdapter(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
    public int getCount() {
        return guideActivity.guideImages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built on each call, and destroyItem removes it again. isViewFromObject can
        // compare by identity because the view itself is the key returned here.
        ImageView imageView = new ImageView(container.getContext());
        imageView.setImageResource(guideActivity.guideImages[position]);
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
