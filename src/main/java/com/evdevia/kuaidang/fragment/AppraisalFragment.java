/*
 * Builds the category picker, a two-image gallery (bag, then watch) whose current index is shared
 * through fields with the adapter and the listeners. When the selection changes,
 * AppraisalItemSelectListener updates nameText, the two indicator views and selectedIndex, then
 * tells the adapter to redraw. The start button later reads selectedIndex to decide which
 * appraisal page opens. titles, the drawable list and the indicator logic all assume two entries
 * in the same order, so adding a category means changing all of them together.
 */
package com.evdevia.kuaidang.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

import com.evdevia.kuaidang.R;

import java.util.ArrayList;
import java.util.List;

public class AppraisalFragment extends BaseFragment {

    public Gallery gallery = null;
    public GalleryAdapter adapter = null;

    TextView nameText;
    View leftView;
    View rightView;
    /**
     * Read by GalleryAdapter to enlarge the chosen image and by AppraisalStartClickListener to
     * pick the page; only 0 and 1 are acted on.
     */
    public int selectedIndex = 0;
    /**
     * Indexed by gallery position, so its order must match the drawables added below.
     */
    String[] titles = new String[]{"奢包鉴定", "名表鉴定"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appraisal;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the tab bar again on every resume, because StartAppraisalFragment hides it and
        // this fragment resumes when that page is popped.
        setBottomTabsVisible(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideActionBar();
        gallery = (Gallery) view.findViewById(R.id.gallery);
        nameText = (TextView) view.findViewById(R.id.tv_name);
        leftView = view.findViewById(R.id.view_left);
        rightView = view.findViewById(R.id.view_right);
        Button buttonStart = (Button) view.findViewById(R.id.bt_start_appraisal);
        buttonStart.setOnClickListener(new AppraisalStartClickListener(this));
        List<Drawable> list = new ArrayList<>();
        list.add(getResources().getDrawable(R.drawable.bag));
        list.add(getResources().getDrawable(R.drawable.watch));
        adapter = new GalleryAdapter(this, getActivity(), list);
        //setting adapter
        gallery.setAdapter(adapter);
        // Starts on the first item so the display matches the initial selectedIndex of 0.
        gallery.setSelection(0);
        //setting listener
        gallery.setOnItemSelectedListener(new AppraisalItemSelectListener(this));
        gallery.setOnItemClickListener(new AppraisalItemClickListener(this));
    }
}
