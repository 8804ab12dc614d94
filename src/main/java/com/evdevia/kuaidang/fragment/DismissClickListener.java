/*
 * Cancel action for the settings logout dialog. It closes the dialog passed in and leaves the user
 * logged in on the settings screen.
 */
package com.evdevia.kuaidang.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener{
    final SettingFragment fragment;
    final AlertDialog dialog;

    DismissClickListener(SettingFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
