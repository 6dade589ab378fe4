// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers. Side a drawer or attached popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
