package com.evdevia.kuaidang.activity;

import android.animation.Animator;

class WelcomeAnimatorListener implements Animator.AnimatorListener {
    final WelcomeActivity welcomeActivity;

    WelcomeAnimatorListener(WelcomeActivity paramWelcomeActivity) {
        welcomeActivity = paramWelcomeActivity;
    }


    public void onAnimationCancel(Animator paramAnimator) {
    }


    public void onAnimationEnd(Animator paramAnimator) {
        // Navigation waits 1000 ms after the 2000 ms slide ends, about 3 seconds on screen. Runs
        // only if onStop has not removed it.
        WelcomeActivity.handler.postDelayed(welcomeActivity.navigateRunnable, 1000L);
    }


    public void onAnimationRepeat(Animator paramAnimator) {
    }


    public void onAnimationStart(Animator paramAnimator) {
    }
}
