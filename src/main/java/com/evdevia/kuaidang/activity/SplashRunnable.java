/*
 * Picks the first screen after the welcome animation. If getBoolean for "is_first_use" is false,
 * it opens the guide. Otherwise it opens login when no cookie is stored and the main screen when
 * one is. It is posted on WelcomeActivity's handler once the logo animation ends.
 */
package com.evdevia.kuaidang.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.evdevia.kuaidang.prefs.SharedPrefs;

// 用于进行页面跳转的任务
class SplashRunnable implements Runnable {
    final WelcomeActivity welcomeActivity;

    SplashRunnable(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }


    public void run() {
        // 如果不是第一次启动,按cookie去登录界面或主界面,否则进入引导界面
        boolean guideSeen = SharedPrefs.getBoolean(welcomeActivity,
                "is_first_use");
        if (guideSeen) { // 不是第一次使用
            String cookie = SharedPrefs.getString(welcomeActivity, "cookie");
            Intent intent;
            // A cookie that is missing and one stored as empty both lead to the login screen.
            if (TextUtils.isEmpty(cookie)) { // cookie不存在,去登陆界面
                intent = new Intent(welcomeActivity, LoginActivity.class);
            } else { // cookie存在,进入鉴定界面
                intent = new Intent(welcomeActivity, MainActivity.class);
            }

            welcomeActivity.startActivity(intent);
            welcomeActivity.finish();
        } else { // 是第一次启动,进入引导界面
            welcomeActivity.goToGuide();
        }
    }
}
