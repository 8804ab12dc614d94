/*
 * Common frame for the app's screens. It inflates a base layout holding an action bar, a title and
 * a back button, then inflates the subclass's own layout, taken from getLayoutId, into the child
 * container. Subclasses call the title and visibility helpers from onViewCreated, after
 * onCreateView has looked up the views; calling them earlier would find null fields. The bottom
 * tab bar belongs to the activity, so a visibility change stays in effect after this fragment goes
 * away.
 */
package com.evdevia.kuaidang.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevia.kuaidang.R;

public abstract class BaseFragment extends Fragment {
    private View rootView;
    public ImageView backButton;
    private TextView titleText;
    private RadioGroup bottomTabs;
    private RelativeLayout actionBar;

    /**
     * Layout resource placed inside the base frame's child container.
     */
    protected abstract int getLayoutId();

    protected void setTitle(String title) {
        titleText.setText(title);
    }

    protected void setBottomTabsVisible(boolean visible) {
        if(!visible) {
            bottomTabs.setVisibility(View.GONE);
        }else {
            bottomTabs.setVisibility(View.VISIBLE);
        }
    }

    protected void hideActionBar() {
        actionBar.setVisibility(View.GONE);
    }

    protected void hideBackButton() {
        backButton.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once and then kept, so a fragment coming back from the
        // back stack reuses the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base, null);
            titleText = (TextView) rootView.findViewById(R.id.tv_accounts_title);
            backButton = (ImageView) rootView.findViewById(R.id.iv_back);
            actionBar = (RelativeLayout) rootView.findViewById(R.id.rl_actionbar);
            ViewGroup childRoot = (ViewGroup) rootView.findViewById(R.id.fragment_base_child_container);
            // This view is looked up in the activity rather than in rootView, so the activity's
            // layout must already be set when this runs.
            bottomTabs = (RadioGroup) getActivity().findViewById(R.id.main_bottom_rg);
            backButton.setOnClickListener(new BackClickListener(this));
            // Attaches the subclass layout to childRoot, so its views are found under the returned
            // rootView in onViewCreated.
            inflater.inflate(getLayoutId(), childRoot);
        }
        return rootView;
    }
}
