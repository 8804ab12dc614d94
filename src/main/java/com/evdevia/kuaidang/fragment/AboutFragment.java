/*
 * Shows the fixed about layout inside the shared base frame with its own title, and hides the
 * activity's bottom tab bar while it is displayed.
 */
package com.evdevia.kuaidang.fragment;

import android.os.Bundle;
import android.view.View;

import com.evdevia.kuaidang.R;

public class AboutFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("关于");
        setBottomTabsVisible(false);
    }
}
