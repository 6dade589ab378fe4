// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers. A drawer: the content fills the height at the left edge (popupPosition Right: right edge).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public FrameLayout drawerContentContainer;

    public DrawerPopupView(Context context) {
        super(context);
        // A plain layout, so this drawer can't be swiped shut, unlike XPopup's drawer, which can.
        drawerContentContainer = new MaxSizeLayout(context);
        addView(drawerContentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
    }

    @Override
    protected ViewGroup getContentContainer() {
        return drawerContentContainer;
    }

    @Override
    protected void placeContent(ViewGroup decor) {
        super.placeContent(decor);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) drawerContentContainer.getLayoutParams();
        lp.gravity = popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        if (getPopupWidth() > 0) lp.width = getPopupWidth();
        drawerContentContainer.setLayoutParams(lp);
    }
}
