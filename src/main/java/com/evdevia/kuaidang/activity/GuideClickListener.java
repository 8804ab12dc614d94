package com.evdevia.kuaidang.activity;

import android.content.Intent;
import android.view.View;

import com.evdevia.kuaidang.prefs.SharedPrefs;

class GuideClickListener implements View.OnClickListener {
    final GuideActivity guideActivity;

    GuideClickListener(GuideActivity paramGuideActivity) {
        guideActivity = paramGuideActivity;
    }


    public void onClick(View paramView) {
        // Setting is_first_use to true marks the guide as seen. SplashRunnable treats true as not
        // the first launch.
        SharedPrefs.putValue(guideActivity, "is_first_use", Boolean.valueOf(true));
        Intent localIntent = new Intent(guideActivity, LoginActivity.class);
        guideActivity.startActivity(localIntent);
        // finish() removes the guide from the back stack, so Back from login does not return to
        // it.
        guideActivity.finish();
    }
}
