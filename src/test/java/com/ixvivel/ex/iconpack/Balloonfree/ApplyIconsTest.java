/*
 * Tests the apply button under Robolectric. Helpers set the package manager's default home and
 * installed packages before MainActivity is launched through PreviewScreenTest.launch. With Solo
 * as default home, the app broadcasts the theme to Solo, starts Solo's home, finishes and shows no
 * dialog; otherwise the button opens a selector dialog. In the selector, an installed launcher
 * gets its apply intent and then a home intent, a missing one opens its store page with a toast,
 * and cancel hides the dialog, which the next tap shows again.
 */
package com.ixvivel.ex.iconpack.Balloonfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The apply button, straight to Solo or through the launcher selector. */
@RunWith(RobolectricTestRunner.class)
public class ApplyIconsTest
{

	private static void setDefaultHome(String packageName)
	{
		ResolveInfo home = new ResolveInfo();
		home.activityInfo = new ActivityInfo();
		home.activityInfo.packageName = packageName;
		home.activityInfo.name = packageName + ".Home";
		// The home intent now resolves to this one activity, so the app under test finds this
		// package as the default home.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
	}

	private static void install(String packageName)
	{
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// With the package installed, picking that launcher applies the icons instead of sending
		// the user to the store.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Launches the app with no default home and opens the selector. */
	private static MainActivity openSelector()
	{
		// "android" is not Solo, so the apply button opens the selector instead of applying at
		// once.
		setDefaultHome("android");
		MainActivity activity = PreviewScreenTest.launch();
		activity.findViewById(R.id.apply_icon).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		return activity;
	}

	@Test
	public void soloAsDefaultHomeAppliesAtOnce()
	{
		setDefaultHome("home.solo.launcher.free");
		MainActivity activity = PreviewScreenTest.launch();
		activity.findViewById(R.id.apply_icon).performClick();

		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Taking the last broadcast skips any that were sent earlier during launch.
		Intent apply = broadcasts.get(broadcasts.size() - 1);
		assertEquals("home.solo.launcher.free", apply.getPackage());
		assertEquals(activity.getString(R.string.app_name), apply.getStringExtra("theme_name"));
		assertEquals("com.ixvivel.ex.iconpack.Balloonfree", apply.getStringExtra("theme_package"));
		assertEquals("home.solo.launcher.free", shadowOf(activity).getNextStartedActivity().getPackage());
		assertTrue(activity.isFinishing());
		// Solo's path never builds the selector, so no dialog exists.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void installedLauncherGetsItsIntentsAndAppCloses()
	{
		install("com.teslacoilsw.launcher");
		MainActivity activity = openSelector();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.nova).performClick();

		// The latest start comes first: the apply request, then Nova's home screen.
		Intent apply = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
		assertEquals("com.ixvivel.ex.iconpack.Balloonfree",
				apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
		assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(activity.isFinishing());
		// Picking a launcher also dismisses the selector.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void missingLauncherOpensItsStorePageAndAppStays()
	{
		MainActivity activity = openSelector();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// No package is installed in this test, so this item leads to the Go Launcher store page.
		dialog.findViewById(R.id.go_laucher).performClick();

		assertEquals("market://details?id=com.gau.go.launcherex",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(activity.getString(R.string.launcher_not_installed), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cancelClosesSelectorAndApplyReusesIt()
	{
		MainActivity activity = openSelector();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.cancel_layout).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.apply_icon).performClick();
		// The activity keeps one selector dialog and shows it again rather than building a new
		// one.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(dialog.isShowing());
	}
}
