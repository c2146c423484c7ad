/*
 * Builds the main screen: it inflates the layout and fills the pager with one clickable preview
 * image for each drawable in previewImages. It wires the apply-icon button to
 * HomeLauncherClickListener. Tapping any preview toggles the overlay panels. ScreenUtil.init runs
 * here, before any click can open the selector dialog that reads ScreenUtil.screenWidth, and
 * NotifyUtil may schedule its one-time notice.
 */
package com.ixvivel.ex.iconpack.Balloonfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixvivel.ex.iconpack.IconPackMainView;
import com.ixvivel.ex.iconpack.LaucherSelecterView;
import com.ixvivel.ex.iconpack.NotifyUtil;
import com.ixvivel.ex.iconpack.ScreenUtil;
import com.ixvivel.ex.iconpack.ViewListPagerAdapter;

import java.util.ArrayList;

public class MainActivity extends Activity
{
	IconPackMainView iconPackView;
	private ViewListPagerAdapter pagerAdapter;
	private LaucherSelecterView launcherSelector;
	private int[] previewImages = new int[] { R.drawable.screen_preview_1, R.drawable.screen_preview_2,
			R.drawable.screen_preview_3 };

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.icon_pack_main_view);

		iconPackView = (IconPackMainView) findViewById(R.id.main_view);

		// The views are built before the adapter is set because setAdapter reads the page count
		// once; with three drawables pageCount becomes 3.
		final ArrayList<View> previewViews = buildPreviewViews();
		pagerAdapter = new ViewListPagerAdapter(previewViews);
		iconPackView.setAdapter(pagerAdapter);

		iconPackView.setApplyIconListener(new HomeLauncherClickListener(this));
		ScreenUtil.init(this);
		NotifyUtil.scheduleFirstNotice(this);
	}

	/**
	 * The selector is inflated lazily on first use and the same view is reused afterwards, so its
	 * dialog field (created inside showInDialog) is also kept across calls.
	 */
	final void showLauncherSelector()
	{
		if (null == launcherSelector)
		{
			launcherSelector = (LaucherSelecterView) View.inflate(this, R.layout.launcher_selector_view, null);
		}
		launcherSelector.showInDialog();
	}

	private ArrayList<View> buildPreviewViews()
	{
		final ArrayList<View> previewViews = new ArrayList<View>();
		for (int i : previewImages)
		{
			final ImageView imageView = new ImageView(this);
			imageView.setBackgroundResource(i);
			// Each preview gets its own listener instance, and every one of them targets this
			// activity's iconPackView.
			imageView.setOnClickListener(new PanelToggleClickListener(this));
			previewViews.add(imageView);
		}
		return previewViews;
	}
}
