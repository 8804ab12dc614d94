/*
 * Makes Back on the fragment's web view step through the page history before it leaves the page.
 */
package com.evdevia.kuaidang.fragment;

import android.view.KeyEvent;
import android.view.View;

class StartAppraisalKeyListener implements View.OnKeyListener {
    final StartAppraisalFragment fragment;

    StartAppraisalKeyListener(StartAppraisalFragment fragment) {
        this.fragment = fragment;
    }

    // 返回键在网页历史中后退
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // Only the key-down acts, and only while history remains; otherwise false lets the host
        // handle Back.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK && this.fragment.webView.canGoBack())
        {
            this.fragment.webView.goBack();
            return true;
        }
        return false;
    }
}
