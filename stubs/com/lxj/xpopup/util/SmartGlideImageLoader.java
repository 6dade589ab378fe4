// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers. Image-viewer loader that loads through Glide.
package com.lxj.xpopup.util;

import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final int errorImage;

    public SmartGlideImageLoader() {
        this(false, 0);
    }

    /** [errorImage] drawable shown when loading fails, 0 for none. */
    public SmartGlideImageLoader(boolean highQuality, int errorImage) {
        // highQuality is ignored in this stub; in XPopup it makes the loader fetch the picture at
        // its full size.
        this.errorImage = errorImage;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        if (errorImage != 0) {
            Glide.with(imageView).load(uri).error(errorImage).into(imageView);
        } else {
            Glide.with(imageView).load(uri).into(imageView);
        }
    }
}
