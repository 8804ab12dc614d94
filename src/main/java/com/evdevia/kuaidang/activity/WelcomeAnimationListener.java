/*
 * A view-animation listener that, when an animation ends, posts WelcomeActivity's navigation
 * runnable to run one second later. Its start and repeat callbacks do nothing.
 */
package com.evdevia.kuaidang.activity;

import android.view.animation.Animation;

class WelcomeAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity welcomeActivity;

    WelcomeAnimationListener(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }


    public void onAnimationEnd(Animation animation) {
        WelcomeActivity.handler.postDelayed(welcomeActivity.navigateRunnable, 1000L);
    }


    public void onAnimationRepeat(Animation animation) {
    }


    public void onAnimationStart(Animation animation) {
    }
}
