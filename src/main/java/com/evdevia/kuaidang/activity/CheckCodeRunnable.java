/*
 * Runs on a worker thread and asks the server, through LoginActivity.requestCheckCode, to send a
 * check code to one phone number. It then parses the JSON reply into a CheckCodeResult and logs
 * its code and message. An IOException from the request is only printed, and the user sees
 * nothing.
 */
package com.evdevia.kuaidang.activity;

import android.util.Log;

import com.evdevia.kuaidang.model.CheckCodeResult;
import com.google.gson.Gson;

import java.io.IOException;

// 请求服务器发送验证码的任务
class CheckCodeRunnable implements Runnable {
    final LoginActivity loginActivity;
    final String phone;

    CheckCodeRunnable(LoginActivity loginActivity, String phone) {
        this.loginActivity = loginActivity;
        this.phone = phone;
    }


    public void run() {
        try {
            String response = loginActivity.requestCheckCode("mobile", phone);
            // 解析返回的json数据
            // 1. 创建Gson对象
            Gson gson = new Gson();

            // 2. 调用方法
            CheckCodeResult bean = gson.fromJson(response, CheckCodeResult.class);

            // 3. 显示结果
            Log.i("test", bean.getCode() + "," + bean.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
