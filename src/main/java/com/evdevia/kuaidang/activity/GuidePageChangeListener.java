package com.evdevia.kuaidang.activity;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final GuideActivity guideActivity;

    GuidePageChangeListener(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    // 只有最后一页才显示按钮
    @Override
    public void onPageSelected(int position) {
        // Visibility value 0 is View.VISIBLE and 8 is View.GONE. Only the last page (index 2 of 3)
        // shows the button.
        if (position == guideActivity.pagerAdapter.getCount() - 1) {
            guideActivity.skipButton.setVisibility(0);
            return;
        }
        guideActivity.skipButton.setVisibility(8);
    }
}
