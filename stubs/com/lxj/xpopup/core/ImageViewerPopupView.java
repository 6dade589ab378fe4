// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers. A full-screen viewer paging through pictures loaded by the given image loader; a tap on a
// picture closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private final List<Object> urls = new ArrayList<>();
    private int position;
    /**
     * Only stored in this stub; XPopup animates the picture out of this view when the viewer opens
     * and back into it when it closes.
     */
    private ImageView srcView;
    private OnSrcViewUpdateListener srcViewUpdateListener;
    private XPopupImageLoader imageLoader;
    public ViewPager pager;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<?> urls) {
        this.urls.clear();
        if (urls != null) this.urls.addAll(urls);
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    @Override
    protected void initPopupContent() {
        pager = new ViewPager(getContext());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                // A plain ImageView, so pictures here can't be pinch-zoomed or dragged down to
                // close the viewer, unlike XPopup's viewer, which allows both.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dismiss());
                if (imageLoader != null) imageLoader.loadImage(index, urls.get(index), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = index;
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, index);
            }
        });
        if (position >= 0 && position < urls.size()) pager.setCurrentItem(position, false);
        popupImplView = pager;
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Index of the picture shown. */
    public int getCurrentPosition() {
        return position;
    }
}
