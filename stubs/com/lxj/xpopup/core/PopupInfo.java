// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers. The options set through XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isTouchThrough = false;
    public View atView;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    /** 0: no limit. */
    public int maxWidth;
    public int maxHeight;
    public int animationDuration = 300;
    // Kept for the callers; a popup drawn over the activity's own views has no use for them.
    public boolean moveUpToKeyboard = true;
    public boolean hasNavigationBar = true;
    public boolean hasStatusBar = true;
    public boolean isLightStatusBar = false;
    public boolean isDarkTheme = false;
    public boolean isViewMode = false;
    public boolean enableDrag = true;
    public int navigationBarColor;
    /** Extra distance in px between an attached popup and its anchor. */
    public int offsetY;
}
