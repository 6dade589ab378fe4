// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers. Told when the image viewer shows another picture.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
