/*
 * Handles the start button on the category picker. With no network it only shows a toast.
 * Otherwise it stores which category is selected and swaps a new StartAppraisalFragment into the
 * main container. The boolean saved under is_bag_or_watch is how the new fragment chooses its
 * page, so it has to be written before the transaction commits.
 */
package com.evdevia.kuaidang.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

import com.evdevia.util.CommonUtil;
import com.evdevia.kuaidang.R;
import com.evdevia.kuaidang.prefs.SharedPrefs;

class AppraisalStartClickListener implements View.OnClickListener{
	final AppraisalFragment fragment;

	AppraisalStartClickListener(AppraisalFragment fragment) {
		this.fragment = fragment;
	}

		public void onClick(View v){
			if (!CommonUtil.isNetworkAvailable(this.fragment.getActivity())) {
			CommonUtil.showToast(this.fragment.getActivity(), "没有网络，亲!");
		} else {
			  // Only indexes 0 and 1 lead anywhere; any other value does nothing.
			  switch (this.fragment.selectedIndex) {
                  case 0: {
                      // true stands for the bag page and is read back by
                      // StartAppraisalFragment.onViewCreated.
                      SharedPrefs.putValue(fragment.getActivity(), "is_bag_or_watch", true);
                      StartAppraisalFragment startFragment = new StartAppraisalFragment();
                      FragmentManager fragmentManager = fragment.getFragmentManager();
                      FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.main_fragment_container,startFragment);
                      // Keeping the transaction on the back stack means a back press or
                      // BackClickListener pops it and returns to the picker.
                      transaction.addToBackStack(null);
                      transaction.commit();
                  }break;
                  case 1: {
                      SharedPrefs.putValue(fragment.getActivity(), "is_bag_or_watch", false);
                      StartAppraisalFragment startFragment = new StartAppraisalFragment();
                      FragmentManager fragmentManager = fragment.getFragmentManager();
                      FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.main_fragment_container,startFragment);
                      transaction.addToBackStack(null);
                      transaction.commit();
                  }break;
                  default:
              }
		}
	}
}
