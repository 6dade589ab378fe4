// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show, Showing, Dismiss, Dismissing
}
