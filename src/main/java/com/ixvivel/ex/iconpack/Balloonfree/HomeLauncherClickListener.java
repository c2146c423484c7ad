/*
 * Handles a tap on the apply-icon button: if the default home app is the one package named here,
 * that launcher gets this theme directly and the activity closes; otherwise the launcher selector
 * dialog opens.
 */
package com.ixvivel.ex.iconpack.Balloonfree;

import android.view.View;

import com.ixvivel.ex.iconpack.LauncherIntents;

class HomeLauncherClickListener implements View.OnClickListener {
	final MainActivity activity;

    HomeLauncherClickListener(MainActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        // getDefaultHomePackage can return null, so the literal goes on the left of equals to
        // avoid a null dereference.
        if ("home.solo.launcher.free".equals(LauncherIntents.getDefaultHomePackage(activity))) {
            LauncherIntents.applySoloTheme(activity);
            activity.finish();
        } else {
            activity.showLauncherSelector();
        }
    }
}
