/*
 * Builds share text from a string resource that includes this app's store link, then passes it to
 * LauncherInstallHelper.share along with the app name, which is given twice.
 */
package com.ixvivel.ex.iconpack;

import android.view.View;

import com.ixvivel.ex.iconpack.Balloonfree.R;

class ShareClickListener implements View.OnClickListener {
	final IconPackMainView mainView;

    ShareClickListener(IconPackMainView mainView) {
		this.mainView = mainView;
	}

    @Override
    public void onClick(View v) {
        final String appName = mainView.getContext().getString(R.string.app_name);
        // The link ends with getPackageName(), so a build with a different application id shares
        // that id; the link fills the resource's format argument.
        final String shareTxt = mainView.getContext().getString(R.string.icon_pack_share,
                "https://play.google.com/store/apps/details?id=" + mainView.getContext().getPackageName());
        LauncherInstallHelper.share(mainView.getContext(), appName, shareTxt, appName);
    }
}
