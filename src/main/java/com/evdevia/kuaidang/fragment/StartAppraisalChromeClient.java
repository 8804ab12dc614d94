/*
 * Sends the page's file-chooser requests to the system content picker, limited to images and
 * allowing several, and parks the page's callback on the fragment so the result arriving under
 * request code 2 can be handed back.
 */
package com.evdevia.kuaidang.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class StartAppraisalChromeClient extends WebChromeClient {
    final StartAppraisalFragment fragment;

    StartAppraisalChromeClient(StartAppraisalFragment fragment) {
        this.fragment = fragment;
    }

    // 网页的文件选择框打开图片选择器, 结果由fragment的onActivityResult交回网页
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        fragment.filePathCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        fragment.startActivityForResult(intent, 2);
        // True tells the WebView that the callback will be answered later.
        return true;
    }
}
