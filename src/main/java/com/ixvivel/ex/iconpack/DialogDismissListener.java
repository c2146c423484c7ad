/*
 * Closes the selector's dialog on any click by dismissing the dialog field of the
 * LaucherSelecterView it was given.
 */
package com.ixvivel.ex.iconpack;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final LaucherSelecterView selecterView;

    DialogDismissListener(LaucherSelecterView selecterView) {
		this.selecterView = selecterView;
	}

    @Override
    public void onClick(View v) {
        selecterView.dialog.dismiss();
    }
}
