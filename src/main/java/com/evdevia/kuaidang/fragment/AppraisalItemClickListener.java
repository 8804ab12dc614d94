/*
 * Gallery item-click handler bound to the appraisal fragment; a tap triggers no action here, and
 * selection changes go through AppraisalItemSelectListener instead.
 */
package com.evdevia.kuaidang.fragment;

import android.view.View;
import android.widget.AdapterView;

class AppraisalItemClickListener  implements AdapterView.OnItemClickListener{
    final AppraisalFragment fragment;

    AppraisalItemClickListener(AppraisalFragment fragment) {
        this.fragment = fragment;
    }

	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
	}
}
