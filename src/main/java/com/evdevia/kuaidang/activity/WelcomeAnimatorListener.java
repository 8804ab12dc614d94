/*
 * Listens to the welcome logo's AnimatorSet and, one second after the set ends, runs the
 * navigation runnable through WelcomeActivity's shared static handler. onAnimationEnd also fires
 * when the set is cancelled; onStop then removes that posted runnable.
 */
package com.evdevia.kuaidang.activity;

import android.animation.Animator;

class WelcomeAnimatorListener implements Animator.AnimatorListener {
    final WelcomeActivity welcomeActivity;

    WelcomeAnimatorListener(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }


    public void onAnimationCancel(Animator animator) {
    }


    public void onAnimationEnd(Animator animator) {
        WelcomeActivity.handler.postDelayed(welcomeActivity.navigateRunnable, 1000L);
    }


    public void onAnimationRepeat(Animator animator) {
    }


    public void onAnimationStart(Animator animator) {
    }
}
