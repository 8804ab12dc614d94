/*
 * Runs the login request on a worker thread and parses the JSON reply into a LoginResult. A code
 * of "200" stores the returned cookie, which SplashRunnable later checks to skip login, then opens
 * MainActivity and finishes the login screen. Any other code sends message 1 to LoginHandler,
 * which shows a failure toast. An IOException is only printed, and no message reaches the user.
 */
package com.evdevia.kuaidang.activity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.evdevia.kuaidang.model.LoginResult;
import com.evdevia.kuaidang.prefs.SharedPrefs;
import com.google.gson.Gson;

import java.io.IOException;

// 创建一个线程去请求登录
class LoginRunnable implements Runnable {
    final LoginActivity loginActivity;
    final String phone;
    final String code;

    LoginRunnable(LoginActivity loginActivity, String phone, String code) {
        this.loginActivity = loginActivity;
        this.phone = phone;
        this.code = code;
    }


    public void run() {
        try {
            String response = loginActivity.requestLogin(phone, code);
            // 解析返回的json数据
            // 1. 创建Gson对象
            Gson gson = new Gson();

            // 2. 调用方法
            LoginResult bean = gson.fromJson(response, LoginResult.class);

            // 3. 显示结果
            Log.i("test", bean.getCode() + "," + bean.getMessage());
            // getCode() is called on the parsed result, so a reply without a code field throws a
            // NullPointerException here.
            if (bean.getCode().equals("200")) {
                SharedPrefs.putValue(loginActivity, "cookie", bean.getCookie());
                Intent intent = new Intent(loginActivity,
                        MainActivity.class);
                loginActivity.startActivity(intent);
                loginActivity.finish();
                return;
            }
            // obtainMessage returns a pooled Message already targeted at this handler.
            Message message = loginActivity.handler.obtainMessage();
            message.what = 1;
            loginActivity.handler.sendMessage(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
