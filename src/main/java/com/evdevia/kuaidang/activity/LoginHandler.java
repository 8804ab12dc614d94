/*
 * A Handler created with no Looper argument uses the thread that builds it, here the activity's
 * main thread. It applies worker messages to the login screen: what 0 carries the countdown value
 * from CountdownTask, and what 1 reports a failed login from LoginRunnable.
 */
package com.evdevia.kuaidang.activity;

import android.os.Handler;
import android.os.Message;

import com.evdevia.kuaidang.R;
import com.evdevia.util.CommonUtil;

class LoginHandler extends Handler {
    final LoginActivity loginActivity;

    LoginHandler(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }


    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // The value arrives boxed as an Integer, set by CountdownTask.
                int seconds = (Integer) message.obj;
                loginActivity.getCodeButton.setText("重新获取(" + seconds + ")S");
                // At 0 the timer is cancelled and countdownSeconds goes back to 60, so the next
                // request counts down from 60 again. The button returns to its plain label, colour
                // and enabled state.
                if (seconds == 0) {
                    loginActivity.countdownTimer.cancel();
                    loginActivity.countdownSeconds = 60;
                    loginActivity.getCodeButton.setEnabled(true);
                    loginActivity.getCodeButton.setText("重新获取");
                    loginActivity.getCodeButton.setBackgroundColor(loginActivity
                            .getResources().getColor(
                                    R.color.color_login_checkcode));
                }
                break;
            case 1:
                CommonUtil.showToast(loginActivity, "验证码错误，登录失败");
                break;
            default:
                break;
        }
    }
}
