// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers. A popup shown next to the view given with atView: below it, or above it when there is no
// room below; left-aligned with it unless isShowLeft.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public FrameLayout attachPopupContainer;
    /** true: the popup's right edge lines up with the anchor's right edge. */
    public boolean isShowLeft = false;
    /** true: the popup opens above the anchor. */
    public boolean isShowUp = false;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new MaxSizeLayout(context);
        addView(attachPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected ViewGroup getContentContainer() {
        return attachPopupContainer;
    }

    /** Anchor bounds in the decor view: left, top, right, bottom. */
    protected int[] anchorBounds(ViewGroup decor) {
        View atView = popupInfo.atView;
        if (atView == null) return null;
        int[] anchor = new int[2];
        int[] origin = new int[2];
        atView.getLocationInWindow(anchor);
        decor.getLocationInWindow(origin);
        int left = anchor[0] - origin[0];
        int top = anchor[1] - origin[1];
        return new int[]{left, top, left + atView.getWidth(), top + atView.getHeight()};
    }

    @Override
    protected void placeContent(ViewGroup decor) {
        super.placeContent(decor);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) attachPopupContainer.getLayoutParams();
        int[] b = anchorBounds(decor);
        if (b == null) {
            lp.gravity = Gravity.CENTER;
            lp.setMargins(0, 0, 0, 0);
        } else {
            int height = decor.getHeight();
            // Opens upward only when the anchor's bottom lies past three quarters of the decor
            // height (1000 tall: past 750); XPopup weighs the room below against the popup's
            // height and honours popupPosition, which is ignored here.
            isShowUp = height > 0 && b[3] > height / 2 + height / 4;
            lp.gravity = (isShowUp ? Gravity.BOTTOM : Gravity.TOP) | (isShowLeft ? Gravity.END : Gravity.START);
            int gap = popupInfo.offsetY;
            lp.setMargins(isShowLeft ? 0 : b[0], isShowUp ? 0 : b[3] + gap,
                    isShowLeft ? Math.max(0, decor.getWidth() - b[2]) : 0, isShowUp ? Math.max(0, height - b[1] + gap) : 0);
        }
        attachPopupContainer.setLayoutParams(lp);
    }
}
