/*
 * Lets the back key step back through the list page's history. On the key-down of back, if the
 * WebView can go back it does so and consumes the event. Otherwise it returns false, so the key
 * falls through to the activity's normal back handling, such as popping the fragment back stack.
 */
package com.evdevia.kuaidang.fragment;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

class AppraisalListKeyListener implements View.OnKeyListener {
    final AppraisalListFragment fragment;

    AppraisalListKeyListener(AppraisalListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if (keyCode == KeyEvent.KEYCODE_BACK && this.fragment.webView.canGoBack())
            {
                Log.i("test", "1234");
                this.fragment.webView.goBack();
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK && !this.fragment.webView.canGoBack())
            {
                Log.i("test", "123");
            }
        }
        return false;
    }
}
