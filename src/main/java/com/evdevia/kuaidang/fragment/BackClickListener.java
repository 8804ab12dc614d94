/*
 * Back-arrow action shared by every BaseFragment. It pops the top fragment transaction when the
 * back stack has entries and finishes the hosting activity when the stack is empty.
 */
package com.evdevia.kuaidang.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    BackClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        System.out.println(fragment.getFragmentManager().getBackStackEntryCount());
        if (fragment.getFragmentManager().getBackStackEntryCount() != 0) {
            fragment.getFragmentManager().popBackStack();
        } else {
            fragment.getActivity().finish();
        }
    }
}
