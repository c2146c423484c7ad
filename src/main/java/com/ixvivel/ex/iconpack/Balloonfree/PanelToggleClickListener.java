/*
 * Forwards a tap on a preview image to the main view, which slides its head and bottom panels out
 * or back in.
 */
package com.ixvivel.ex.iconpack.Balloonfree;

import android.view.View;

class PanelToggleClickListener implements View.OnClickListener {
	final MainActivity activity;

    PanelToggleClickListener(MainActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        activity.iconPackView.togglePanels();
    }
}
