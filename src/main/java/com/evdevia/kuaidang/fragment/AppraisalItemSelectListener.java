/*
 * Keeps the appraisal screen in step with the gallery's current item: it shows the matching title,
 * highlights the indicator on the chosen side and stores the index for the adapter and the start
 * button.
 */
package com.evdevia.kuaidang.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.evdevia.kuaidang.R;

class AppraisalItemSelectListener implements AdapterView.OnItemSelectedListener{
    final AppraisalFragment fragment;

    AppraisalItemSelectListener(AppraisalFragment fragment) {
        this.fragment = fragment;
    }

  public void onItemSelected(AdapterView parent, View view, int position, long id){
    System.out.println(position);
    // position indexes titles directly, so the gallery must never hold more items than titles has
    // entries.
    this.fragment.nameText.setText(this.fragment.titles[position]);
    // Position 0 darkens the left indicator and greys the right one; position 1 does the reverse.
    if (position == 0) {
        this.fragment.leftView.setBackgroundColor(this.fragment.getResources().getColor(R.color.colorBlack));
        this.fragment.rightView.setBackgroundColor(this.fragment.getResources().getColor(R.color.color_lightgray));
    }
    if (position == 1) {
        this.fragment.leftView.setBackgroundColor(this.fragment.getResources().getColor(R.color.color_lightgray));
        this.fragment.rightView.setBackgroundColor(this.fragment.getResources().getColor(R.color.colorBlack));
    }
    this.fragment.selectedIndex = position;
    // Redraws the gallery so getView resizes each item against the new selectedIndex.
    this.fragment.adapter.notifyDataSetChanged();
  }

  public void onNothingSelected(AdapterView parent)
  {
    System.out.println("not");
  }
}
