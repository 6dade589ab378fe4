// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers. Show/dismiss animation of a popup.
package com.lxj.xpopup.enums;

/**
 * XPopup itself has many more animations than these, such as NoAnimation.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateFromTop, TranslateFromBottom, TranslateFromLeft, TranslateFromRight
}
