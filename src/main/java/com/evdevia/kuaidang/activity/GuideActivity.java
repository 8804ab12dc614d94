/*
 * Shows the first-run guide: a ViewPager of three full-size images with a circle indicator, plus a
 * button that appears only on the last page. The adapter and the page listener each hold this
 * activity and read its guideImages, pagerAdapter and skipButton fields. The pager, indicator and
 * listener are wired up in onCreate.
 */
package com.evdevia.kuaidang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.widget.Button;

import com.evdevia.kuaidang.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GuideActivity extends Activity {
	ViewPager viewPager;
	Button skipButton;
	CirclePageIndicator indicator;

	// 引导界面的三张图片
	int[] guideImages = new int[] { R.drawable.guide_1, R.drawable.guide_2,
			R.drawable.guide_3 };

	// 引导界面的viewpager的数据适配器
	PagerAdapter pagerAdapter = new GuidePagerAdapter(this);

	// viewpager的页面变化监听器
	private ViewPager.OnPageChangeListener pageListener = new GuidePageChangeListener(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		// 获取三个控件对象
		viewPager = (ViewPager) findViewById(R.id.vp_guide);
		// skipButton must be assigned before onPageSelected(0) below, because that call reads it.
		skipButton = (Button) findViewById(R.id.bt_guide);
		skipButton.setOnClickListener(new GuideClickListener(this));
		indicator = (CirclePageIndicator) findViewById(R.id.cpi_guide);

		// 设置viewpager的适配器
		viewPager.setAdapter(pagerAdapter);
		// 按第0页初始化按钮的显示状态
		pageListener.onPageSelected(0);
		// 设置viewpager和指示器的绑定
		indicator.setViewPager(viewPager);
		// 设置viewpager页面变化的监听
		indicator.setOnPageChangeListener(pageListener);
		// 将4dp换算为像素,作为指示器圆点的半径
		float radius = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		// 设置指示器属性
		indicator.setRadius(radius);
		// The fill colour marks the current page's dot, and the page colour fills the other dots.
		indicator.setFillColor(getResources().getColor(R.color.color_guide_checked));
		indicator.setPageColor(getResources().getColor(R.color.color_guide_check));
		// A stroke width of 0 draws the dots with no outline ring.
		indicator.setStrokeWidth(0);
	}

}
