/*
 * Handles the guide's button. It stores true under "is_first_use", which SplashRunnable reads so
 * later launches skip the guide. It then opens the login screen and finishes the guide so Back
 * does not return to it.
 */
package com.evdevia.kuaidang.activity;

import android.content.Intent;
import android.view.View;

import com.evdevia.kuaidang.prefs.SharedPrefs;

class GuideClickListener implements View.OnClickListener {
    final GuideActivity guideActivity;

    GuideClickListener(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }


    public void onClick(View view) {
        SharedPrefs.putValue(guideActivity, "is_first_use", true);
        Intent intent = new Intent(guideActivity, LoginActivity.class);
        guideActivity.startActivity(intent);
        guideActivity.finish();
    }
}
