package com.ixvivel.ex.iconpack;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Starts the store with the view's context and no NEW_TASK flag, so that context must be an
 * activity.
 */
class OtherIconPackClickListener implements View.OnClickListener {
	final IconPackMainView mainView;

    OtherIconPackClickListener(IconPackMainView mainView) {
		this.mainView = mainView;
	}

    @Override
    public void onClick(View v) {
        // The store's search for the maker's package prefix lists the other icon packs.
        mainView.getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=com.ixvivel.ex.iconpack")));
    }
}
