// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers. Loads one picture of the image viewer.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
