package com.ixvivel.ex.iconpack;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * While mainView.animating stays true, taps on the preview are ignored; this listener clears it.
 */
class PanelAnimationListener extends AnimatorListenerAdapter {
	final IconPackMainView mainView;

    PanelAnimationListener(IconPackMainView mainView) {
		this.mainView = mainView;
	}

    @Override
    public void onAnimationEnd(Animator animation) {
        // The head panel's slide has ended, so the next tap may toggle the panels again.
        mainView.animating = false;
    }
}
