// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers. Slides the content in from its side and back out.
package com.lxj.xpopup.animator;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {
    public TranslateAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    /**
     * Vertical only: every animation but TranslateFromTop comes from below, while XPopup also
     * slides in from the sides.
     */
    private float hiddenY() {
        if (targetView == null) return 0f;
        int h = targetView.getMeasuredHeight();
        return popupAnimation == PopupAnimation.TranslateFromTop ? -h : h;
    }

    @Override
    public void initAnimator() {
        if (targetView != null) targetView.setTranslationY(hiddenY());
    }

    @Override
    public void animateShow() {
        if (targetView != null) targetView.animate().translationY(0f).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        if (targetView != null) targetView.animate().translationY(hiddenY()).setDuration(animationDuration).start();
    }
}
