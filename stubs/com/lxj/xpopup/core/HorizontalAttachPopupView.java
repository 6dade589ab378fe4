// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers. An attached popup shown beside its anchor (right of it, or left when isShowLeft).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HorizontalAttachPopupView extends AttachPopupView {
    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(ViewGroup decor) {
        super.placeContent(decor);
        int[] b = anchorBounds(decor);
        if (b == null) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) attachPopupContainer.getLayoutParams();
        lp.gravity = Gravity.TOP | (isShowLeft ? Gravity.END : Gravity.START);
        lp.setMargins(isShowLeft ? 0 : b[2], b[1], isShowLeft ? Math.max(0, decor.getWidth() - b[0]) : 0, 0);
        attachPopupContainer.setLayoutParams(lp);
    }
}
