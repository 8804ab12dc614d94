package com.evdevia.kuaidang.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.evdevia.kuaidang.R;

/**
 * 描述: 欢迎界面的activity
 */
public class WelcomeActivity extends Activity {

    /**
     * Static, so it is shared by every instance. onStop removes the pending navigation from it.
     */
    static Handler handler = new Handler();
    private ImageView logoView;
    private AnimatorSet animatorSet;
    Runnable navigateRunnable = new SplashRunnable(this);

    private Animation.AnimationListener animationListener = new WelcomeAnimationListener(this);


    private void startLogoAnimation() {
        animatorSet = new AnimatorSet();
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(logoView, "scaleY", 1.05F);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(logoView, "scaleX", 1.05F);
        ObjectAnimator moveXAnimator = ObjectAnimator.ofFloat(logoView, "translationX", -30.0F);
        // With zero duration the two scale steps apply instantly, so only the 2000 ms slide is
        // visible. Navigation follows 1000 ms after it ends.
        scaleYAnimator.setDuration(0L);
        scaleXAnimator.setDuration(0L);
        moveXAnimator.setDuration(2000L);
        animatorSet.setTarget(logoView);
        animatorSet.playSequentially(scaleYAnimator, scaleXAnimator, moveXAnimator);
        animatorSet.start();
        // Added after start(), which still works because the animation lasts 2 seconds before
        // onAnimationEnd is delivered.
        animatorSet.addListener(new WelcomeAnimatorListener(this));
    }

    final void goToGuide() {
        Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);
        finish();
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        logoView = (ImageView) findViewById(R.id.welcome_iv);
    }


    protected void onStart() {
        super.onStart();
        startLogoAnimation();
    }


    protected void onStop() {
        super.onStop();
        // Cancels the slide and a pending jump, so leaving the screen before either ends does not
        // open the next activity later. Cancelling ends the slide, whose listener posts the jump
        // that the next line removes; onStart plays the slide again.
        animatorSet.cancel();
        handler.removeCallbacks(navigateRunnable);
    }
}
