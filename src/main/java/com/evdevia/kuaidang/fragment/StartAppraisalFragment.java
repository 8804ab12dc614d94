/*
 * Hosts the appraisal web page for the category chosen on the picker. It reads is_bag_or_watch
 * from SharedPrefs, writes the kd session cookie for the matching page and then loads one of two
 * pages. The web client, chrome client and key listener are attached before that load. File
 * choices come back through onActivityResult with request code 2 and go to whichever pending
 * callback is set: the array callback through onFileChooserResult, or otherwise the single-Uri
 * uploadMessage. Each callback is cleared after one delivery, so a later result cannot reach a
 * stale request.
 */
package com.evdevia.kuaidang.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evdevia.kuaidang.R;
import com.evdevia.kuaidang.prefs.SharedPrefs;

public class StartAppraisalFragment extends BaseFragment {
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_startappraisal;
    }

    /**
     * Only request code 2 is handled here; other results are only passed to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // With no pending callback, the chosen file has nowhere to go, so it is dropped.
            if (null == uploadMessage && null == filePathCallback) {
                return;
            }
            // A cancelled pick or a missing intent becomes a null Uri, which WebView treats as no
            // file chosen.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            // The array callback comes first; in that branch the result computed above is not
            // used, and onFileChooserResult reads the intent itself.
            if (filePathCallback != null) {
                onFileChooserResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }
    /**
     * Single-Uri upload callback, set to null after it receives one value.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Multi-file upload callback with package visibility; onFileChooserResult sets it to null
     * after delivering.
     */
    ValueCallback<Uri[]> filePathCallback;

    @TargetApi(21)
    private void onFileChooserResult(int reqCode, int resultCode, Intent intent) {
        // Returns early for another request code or when the callback has already been answered.
        if(reqCode != 2 || filePathCallback == null) {
            return;
        }
        // Stays null unless the result is RESULT_OK with an intent, and a null array tells WebView
        // the chooser was cancelled.
        Uri[] results = null;
        // Check that the response is a good one
        if(resultCode == Activity.RESULT_OK) {
            if(intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Clip data gives one Uri per item, for example two picked files give a
                // two-element array.
                if(clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for(int i = 0; i < clipData.getItemCount(); i++){
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any clip-data array with a single-entry array,
                // so clip items a and b plus a data string yield only the data string's Uri.
                if(dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        filePathCallback.onReceiveValue(results);
        // Clearing the field makes the guard above ignore a repeated result for the same request.
        filePathCallback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideBackButton();
        setTitle("鉴定");
        // The tab bar stays hidden on this page; AppraisalFragment shows it again in onResume once
        // this page is popped.
        setBottomTabsVisible(false);
        webView = (WebView) view.findViewById(R.id.webview_startappraisal);
        webView.setWebViewClient(new StartAppraisalWebClient(this));
        webView.setWebChromeClient(new StartAppraisalChromeClient(this));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        //设置缓存模式为LOAD_NO_CACHE
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(true);//是否使用缓存
        settings.setDatabaseEnabled(true);//开启本地DB存储
        webView.setOnKeyListener(new StartAppraisalKeyListener(this));
        // Defaults to false when the key is absent, which loads the watch page;
        // AppraisalStartClickListener writes true for gallery index 0, which loads the bag page.
        boolean isBagOrWatch = SharedPrefs.getBoolean(getActivity(), "is_bag_or_watch");
        if (isBagOrWatch) {
            //奢包页面
            syncCookies(getActivity(), "https://m.appraise.example/j/index/2");
            webView.loadUrl("https://m.appraise.example/j/index/2");
        } else {
            //手表页面
            syncCookies(getActivity(), "https://m.appraise.example/j/index/3");
            webView.loadUrl("https://m.appraise.example/j/index/3");
        }
    }

    /**
     * Same cookie step as the other web fragments: clear every cookie, write the kd cookie for url
     * and flush the store. It must run before loadUrl so the first request carries the cookie, and
     * failures are swallowed so the page loads anyway.
     */
    private void syncCookies(Context context, String url) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            if (cookieManager.getCookie(url) != null) {
            }
            // Example: a stored cookie value abc yields kd=abc with the site's domain, path / and
            // the secure flag.
            String cookieStr = String.format("kd=%s",SharedPrefs.getString(getActivity(), "cookie"))+String.format(";domain=%s", "m.appraise.example")+String.format(";path=%s","/")+";secure";
            cookieManager.setCookie(url, cookieStr);
            CookieSyncManager.getInstance().sync();
            cookieManager.getCookie(url);
        } catch (Exception e) {
        }
    }
}
