package com.ixvivel.ex.iconpack;

import android.content.Context;
import android.content.Intent;

public class LauncherThemeSender
{

	public static void applyTheme(Context context, String themeName, String packageName)
	{
		// Solo gets the theme by a broadcast to its package, and is then brought forward.
		Intent intent = new Intent("home.solo.launcher.free.APPLY_THEME");
		// The package restriction makes the broadcast reach Solo only.
		intent.setPackage("home.solo.launcher.free");
		intent.putExtra("theme_name", themeName);
		intent.putExtra("theme_package", packageName);
		context.sendBroadcast(intent);
		// A second intent; the HOME category plus Solo's package brings Solo's home screen
		// forward.
		intent = new Intent(Intent.ACTION_MAIN);
		intent.setPackage("home.solo.launcher.free");
		intent.addCategory(Intent.CATEGORY_HOME);
		context.startActivity(intent);
	}
}
