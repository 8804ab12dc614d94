/*
 * Personal-centre screen whose three clickable views all send their clicks to one onClick, which
 * branches on the view id. Customer service, only when a network is available, and About each
 * replace the main container and are added to the back stack. The exit button opens a custom
 * dialog whose cancel and confirm buttons get DismissClickListener and LogoutClickListener. The
 * tab bar is shown again on every resume, because the pushed AboutFragment hides it.
 */
package com.evdevia.kuaidang.fragment;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.evdevia.util.CommonUtil;
import com.evdevia.kuaidang.R;

public class SettingFragment extends BaseFragment implements View.OnClickListener{

    private RelativeLayout customServiceItem;
    private RelativeLayout aboutItem;
    private Button exitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onClick(View v) {
        // The ids come from the three views registered in onViewCreated; any other id is ignored.
        switch (v.getId()) {
            case R.id.rl_custom:
                // The chat page is loaded over the network, so when offline only a toast is shown
                // and nothing is pushed.
                if (!CommonUtil.isNetworkAvailable(getActivity())) {
                    CommonUtil.showToast(getActivity(), "没有网络，亲!");
                } else {
                    CustomServiceFragment fragment = new CustomServiceFragment();
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.main_fragment_container,fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                break;
            case R.id.rl_about:
                // About is pushed without a network check because it shows a local layout.
                AboutFragment fragment = new AboutFragment();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.main_fragment_container,fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.bt_exit:
                // The dialog is built around a custom layout instead of the builder's own buttons,
                // so its two buttons are wired by hand below.
                AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                View dialogView = View.inflate(getActivity(), R.layout.view_setting_dialog, null);
                // Zero spacing on all four sides lets the custom layout fill the dialog.
                dialog.setView(dialogView, 0, 0, 0, 0);
                dialog.show();
                Button cancelButton = (Button) dialogView.findViewById(R.id.bt_cancel);
                // The dialog is passed in so the cancel action can close this specific instance.
                cancelButton.setOnClickListener(new DismissClickListener(this, dialog));
                Button confirmButton = (Button) dialogView.findViewById(R.id.bt_confirm);
                confirmButton.setOnClickListener(new LogoutClickListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs when this fragment comes back from the back stack, undoing the hide done by
        // AboutFragment.
        setBottomTabsVisible(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("个人中心");
        // This screen has no back arrow, so BackClickListener cannot be reached from here.
        hideBackButton();
        // Looked up in the view passed in, which is BaseFragment's root with the setting layout
        // already inflated inside it.
        customServiceItem = (RelativeLayout) view.findViewById(R.id.rl_custom);
        aboutItem = (RelativeLayout) view.findViewById(R.id.rl_about);
        exitButton = (Button) view.findViewById(R.id.bt_exit);
        customServiceItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }
}
