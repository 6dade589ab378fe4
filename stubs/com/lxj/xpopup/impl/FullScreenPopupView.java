// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers. A popup whose content fills the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }
}
