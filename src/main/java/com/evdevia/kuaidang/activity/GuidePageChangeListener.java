/*
 * Shows the guide's button on the last page and hides it on the others. GuideActivity calls
 * onPageSelected(0) itself to set the starting state, and the indicator forwards later page
 * changes here.
 */
package com.evdevia.kuaidang.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final GuideActivity guideActivity;

    GuidePageChangeListener(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    // 只有最后一页才显示按钮
    @Override
    public void onPageSelected(int position) {
        // Only the last page (index 2 of 3) shows the button.
        if (position == guideActivity.pagerAdapter.getCount() - 1) {
            guideActivity.skipButton.setVisibility(View.VISIBLE);
            return;
        }
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        guideActivity.skipButton.setVisibility(View.GONE);
    }
}
