/*
 * Logs the user in with a phone number and a check code sent by the server. A click on either
 * button first checks the network and the inputs, then starts a thread running CheckCodeRunnable
 * or LoginRunnable. Those threads make blocking OkHttp calls back through requestCheckCode or
 * requestLogin. Asking for a code also disables its button and starts a one-second Timer; its
 * CountdownTask lowers countdownSeconds and hands each value to LoginHandler on the main thread,
 * which also shows login failures.
 */
package com.evdevia.kuaidang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evdevia.kuaidang.R;
import com.evdevia.util.CommonUtil;

import java.io.IOException;
import java.util.Timer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LoginActivity extends Activity implements View.OnClickListener {
	private OkHttpClient httpClient;
	private Button loginButton;
	Button getCodeButton;
	private EditText phoneEditText;
	private EditText codeEditText;
	Timer countdownTimer;
	/**
	 * Seconds left before another code may be requested. LoginHandler sets it back to 60 when it
	 * reaches 0.
	 */
	int countdownSeconds = 60;
	Handler handler = new LoginHandler(this);

	/**
	 * 服务器地址, 可由系统属性 kuaidang.server 指定
	 */
	static String serverUrl() {
		// Without the system property, the built-in default address is used. Each request appends
		// its own path to it.
		return System.getProperty("kuaidang.server", "https://m.appserver.example");
	}

	/**
	 * 根据指定手机号请求服务器发送验证码
	 * 
	 * @param key 手机号的参数名
	 * @param mobile 手机号
	 * @return 服务器返回的json字符串
	 * @throws IOException 请求失败时抛出
	 */
	public String requestCheckCode(String key, String mobile) throws IOException {
		RequestBody body = new FormBody.Builder()
				.add(key, mobile).build();
		Request request = new Request.Builder().url(
				serverUrl() + "/app/sendcode").post(body).build();
		// execute() blocks until the reply arrives, so Android requires this to run off the main
		// thread, as the runnables do.
		Response response = httpClient.newCall(request).execute();
		// Any non-2xx reply closes the response and becomes an IOException, which the runnables
		// catch and print.
		if (response.isSuccessful()) {
			return response.body().string();
		} else {
			response.close();
			throw new IOException("Unexpected code " + response);
		}
	}

	/**
	 * 请求登录
	 */
	public String requestLogin(String mobile, String code) throws IOException {

		// Posts the phone and code as form fields "mobile" and "code". Success and failure are
		// handled the same way as in requestCheckCode.
		RequestBody body = new FormBody.Builder().add("mobile", mobile)
				.add("code", code).build();
		Request request = new Request.Builder()
				.url(serverUrl() + "/app/login").post(body).build();
		Response response = httpClient.newCall(request).execute();
		if (response.isSuccessful()) {
			return response.body().string();
		} else {
			response.close();
			throw new IOException("Unexpected code " + response);
		}
	}

	/**
	 * 当点击事件的处理
	 */
	@Override
	public void onClick(View v) {
		// The network check runs first, so while offline no input is checked and no request
		// starts.
		if (!CommonUtil.isNetworkAvailable(this)) {
			CommonUtil.showToast(this, "没有网络，亲!");
			return;
		}
		// 获取输入的手机号
		String mobile = phoneEditText.getText().toString().trim();
		switch (v.getId()) {
		case R.id.bt_getcheckcode:
			if (TextUtils.isEmpty(mobile)) {
				CommonUtil.showToast(this, "手机号不能为空!!!");
			} else {
				new Thread(new CheckCodeRunnable(this, mobile)).start();
				getCodeButton.setEnabled(false);
				// The label shows the starting value, 60, at once; the timer's first tick one
				// second later shows 59.
				getCodeButton.setText("重新获取(" + countdownSeconds + ")S");
				getCodeButton.setBackgroundColor(getResources().getColor(
						R.color.color_login_checkcoded));
				countdownTimer = new Timer();
				// Both the delay and the period are 1000 ms. The button stays disabled until the
				// count reaches 0, so only one countdown runs at a time.
				countdownTimer.schedule(new CountdownTask(this), 1000, 1000);
			}
			break;

		case R.id.bt_login:
			// 获取输入的验证码
			String code = codeEditText.getText().toString().trim();
			if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
				CommonUtil.showToast(this, "手机号或密码不能为空!!!");
			} else {
				// The login result, including opening the main screen or reporting failure, is
				// handled in LoginRunnable and LoginHandler.
				new Thread(new LoginRunnable(this, mobile, code)).start();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// 获取组件对象
		loginButton = (Button) findViewById(R.id.bt_login);
		getCodeButton = (Button) findViewById(R.id.bt_getcheckcode);
		phoneEditText = (EditText) findViewById(R.id.et_phone);
		codeEditText = (EditText) findViewById(R.id.et_checkcode);
		// 注册点击监听器
		getCodeButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);

		httpClient = new OkHttpClient();

		// 判断是否有网络
		if (!CommonUtil.isNetworkAvailable(this)) {
			CommonUtil.showToast(this, "没有网络，亲！");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 停止倒计时, 以免计时线程在界面关闭后继续运行
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
	}

}
