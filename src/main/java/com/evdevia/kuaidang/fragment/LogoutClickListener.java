/*
 * Confirms logout from the settings dialog. It shows a toast, opens LoginActivity, finishes the
 * current activity and overwrites the stored login cookie with an empty string.
 */
package com.evdevia.kuaidang.fragment;

import android.content.Intent;
import android.view.View;

import com.evdevia.util.CommonUtil;
import com.evdevia.kuaidang.activity.LoginActivity;
import com.evdevia.kuaidang.prefs.SharedPrefs;

class LogoutClickListener implements View.OnClickListener{
    final SettingFragment fragment;

    LogoutClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        CommonUtil.showToast(fragment.getActivity(), "退出");
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
        // finish only schedules the activity to close, so getActivity still returns it when the
        // cookie is overwritten here.
        SharedPrefs.putValue(fragment.getActivity(), "cookie", "");
    }
}
