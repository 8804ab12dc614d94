/*
 * The main screen has a bottom RadioGroup of tabs. Checking a tab replaces the container's
 * fragment with the fragment at the same position in the fragments list. The list order
 * (AppraisalFragment, AppraisalListFragment, SettingFragment) must match the order of the group's
 * child buttons.
 */
package com.evdevia.kuaidang.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evdevia.kuaidang.R;
import com.evdevia.kuaidang.fragment.AppraisalFragment;
import com.evdevia.kuaidang.fragment.AppraisalListFragment;
import com.evdevia.kuaidang.fragment.SettingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 主界面
 */
public class MainActivity extends Activity implements
        RadioGroup.OnCheckedChangeListener {

    private List<Fragment> fragments;
    private RadioGroup tabGroup;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index is the checked button's position among the group's children. For example,
        // checking the second child gives index 1, which is AppraisalListFragment.
        Fragment selFragment = fragments.get(group.indexOfChild(group.findViewById(checkedId)));
        FragmentManager fragmentManager = getFragmentManager();
        // replace removes whatever fragment the container holds, so only the selected tab's
        // fragment is shown. The same fragment instances are reused on each switch.
        fragmentManager.beginTransaction().replace(R.id.main_fragment_container, selFragment).commit();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabGroup = (RadioGroup) findViewById(R.id.main_bottom_rg);
        fragments = new ArrayList<>();
        fragments.add(new AppraisalFragment());
        fragments.add(new AppraisalListFragment());
        fragments.add(new SettingFragment());
        // The listener is registered before the first button is checked, so that check fires
        // onCheckedChanged and shows the first fragment.
        tabGroup.setOnCheckedChangeListener(this);
        ((RadioButton) tabGroup.getChildAt(0)).setChecked(true);
    }
}
