/*
 * Runs once per second on LoginActivity's Timer thread. Each run lowers the activity's countdown
 * and passes the new value to LoginHandler as a message with what 0.
 */
package com.evdevia.kuaidang.activity;

import android.os.Message;

import java.util.TimerTask;

// 创建一个计时任务
class CountdownTask extends TimerTask {
    final LoginActivity loginActivity;

    CountdownTask(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        message.what = 0;
        // This is a pre-decrement, so the first tick after a start of 60 sends 59.
        message.obj = --loginActivity.countdownSeconds;
        loginActivity.handler.sendMessage(message);
    }
}
