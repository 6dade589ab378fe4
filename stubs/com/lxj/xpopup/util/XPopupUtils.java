// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    /** Width of the screen in px. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
