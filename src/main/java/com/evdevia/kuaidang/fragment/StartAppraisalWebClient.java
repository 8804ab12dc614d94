/*
 * Keeps every followed link inside the same WebView instead of passing it to another app.
 */
package com.evdevia.kuaidang.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class StartAppraisalWebClient extends WebViewClient {
    final StartAppraisalFragment fragment;

    StartAppraisalWebClient(StartAppraisalFragment fragment) {
        this.fragment = fragment;
    }
    // 在当前WebView中打开链接
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        // True marks the load as handled, since loadUrl has already begun it.
        return true;
    }
}
