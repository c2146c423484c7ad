/*
 * Provides static helpers that offer this app's package name as the icon theme to one specific
 * launcher each, using the intent actions and extras that the launcher listens for. It also has
 * getDefaultHomePackage, which finds the current home app. The apply methods do no install check
 * of their own: LaucherSelecterView checks the package first, and HomeLauncherClickListener
 * compares against the default home app first.
 */
package com.ixvivel.ex.iconpack;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.ixvivel.ex.iconpack.Balloonfree.R;

public class LauncherIntents
{

	public static void applyNovaTheme(Context context)
	{
		// The launcher's home activity is opened first, then an apply request addressed to the
		// same package carries this app's package name.
		Intent homeIntent = new Intent(Intent.ACTION_MAIN);
		homeIntent.setPackage("com.teslacoilsw.launcher");
		homeIntent.addCategory(Intent.CATEGORY_HOME);
		homeIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		context.startActivity(homeIntent);

		// apply theme
		Intent i = new Intent();
		i.setAction("com.teslacoilsw.launcher.APPLY_ICON_THEME");
		i.addCategory(Intent.CATEGORY_DEFAULT);
		i.setPackage("com.teslacoilsw.launcher");
		i.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
		i.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", context.getPackageName());
		context.startActivity(i);
	}

	public static void applyGoLauncherTheme(Context context)
	{
		// The broadcast names this package as the theme to select; the launcher's main activity is
		// then started explicitly by package.
		Intent intent = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
		intent.putExtra("type", 1);
		intent.putExtra("pkgname", context.getPackageName());
		context.sendBroadcast(intent);
		intent = new Intent("com.gau.go.launcherex.MAIN");
		intent.setPackage("com.gau.go.launcherex");
		context.startActivity(intent);
	}

	public static void applyAdwTheme(Context c)
	{
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.setPackage("org.adw.launcher");
		// FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a Context that is
		// not an Activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
		i = new Intent("org.adw.launcher.SET_THEME");
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra("org.adw.launcher.theme.NAME", c.getPackageName());
		c.startActivity(i);
	}

	public static void applyApexTheme(Context c)
	{
		Intent i = new Intent("com.anddoes.launcher.SET_THEME");
		i.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", c.getPackageName());
		c.startActivity(i);
	}

	public static void applySoloTheme(Context context)
	{
		// Uses the app's display name from resources together with its package name.
		LauncherThemeSender.applyTheme(context, context.getString(R.string.app_name), context.getPackageName());
	}

	public static String getDefaultHomePackage(Context context)
	{
		String packageName = null;
		final Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		// Resolving HOME without flags gives the default home activity, or the system chooser from
		// package "android" when no default is set; that case and a null activityInfo both make
		// the method return null.
		final ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
		if (resolveInfo.activityInfo != null)
		{
			System.out.println(resolveInfo.activityInfo.packageName);
			if (!"android".equals(resolveInfo.activityInfo.packageName))
			{
				packageName = resolveInfo.activityInfo.packageName;
			}
		}
		return packageName;
	}
}
