/*
 * Caches screen width and density from an activity, so init must run first: before it, density is
 * 0 and dpToPx returns 0.
 */
package com.ixvivel.ex.iconpack;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtil
{
	public static int screenWidth;
	private static float density;

	public static void init(Activity activity)
	{
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		density = metrics.density;
	}

	public static int dpToPx(float dp)
	{
		return (int) (dp * density + 0.5F);
	}
}
