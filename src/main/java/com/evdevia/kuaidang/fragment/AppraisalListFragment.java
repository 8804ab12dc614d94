/*
 * Shows the user's appraisal order list as a web page in a WebView, with the action bar hidden.
 * Before loading, syncCookies empties the WebView cookie store and writes a kd cookie built from
 * the login cookie saved in SharedPrefs, so the page receives the session. That call has to come
 * before loadUrl, or the first request goes out without the cookie. AppraisalListWebClient keeps
 * followed links inside this WebView, and AppraisalListKeyListener lets the back key walk its
 * history.
 */
package com.evdevia.kuaidang.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evdevia.kuaidang.R;
import com.evdevia.kuaidang.prefs.SharedPrefs;

public class AppraisalListFragment extends BaseFragment {
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appraisallist;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("鉴定单");
        hideActionBar();
        webView = (WebView) view.findViewById(R.id.webview_appraisallist);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new AppraisalListWebClient(this));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        //设置缓存模式为LOAD_NO_CACHE
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(true);//是否使用缓存
        settings.setDatabaseEnabled(true);//开启本地DB存储
        // Uses the same address as the load below, so the cookie is in place for the first
        // request.
        syncCookies(getActivity(), "https://m.appraise.example/order?type=2");

        webView.loadUrl("https://m.appraise.example/order?type=2");
        // Reads the package-visible webView field, so this must run after that field is assigned
        // above.
        webView.setOnKeyListener(new AppraisalListKeyListener(this));
    }

    /**
     * The order matters: all cookies are removed first, then the single kd cookie is written and
     * flushed with sync, so no cookie from an earlier login remains. Any exception is caught and
     * dropped, and the page then loads without the cookie.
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
            // Example: a stored value abc gives kd=abc, followed by the site's domain, path / and
            // the secure flag, which limits the cookie to HTTPS requests.
            String cookieStr = String.format("kd=%s",SharedPrefs.getString(getActivity(), "cookie"))+String.format(";domain=%s", "m.appraise.example")+String.format(";path=%s","/")+";secure";
            cookieManager.setCookie(url, cookieStr);
            CookieSyncManager.getInstance().sync();
            cookieManager.getCookie(url);
        } catch (Exception e) {
        }
    }
}
