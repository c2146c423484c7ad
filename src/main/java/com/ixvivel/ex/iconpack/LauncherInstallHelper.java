/*
 * Static helpers that hand work to other apps through intents. One checks whether a package is
 * installed by asking the package manager for it, one opens a package's store page, and one starts
 * a share chooser for plain text.
 */
package com.ixvivel.ex.iconpack;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class LauncherInstallHelper
{

	/**
	 * The third argument is not read; every caller passes null.
	 */
	public static boolean isAppInstalled(Context context, String packageName, String unused)
	{
		try
		{
			// Any package the manager finds counts as installed, and flag 0 asks for no extra
			// details.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	public static void openMarket(Context context, String packageName)
	{
		// NEW_TASK lets this work from a receiver's context too.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void share(Context context, String subject, String text, String title)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser makes the system ask which app sends the text, headed by the given title.
		context.startActivity(Intent.createChooser(intent, title));
	}
}
