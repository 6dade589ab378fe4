// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers. A centered loading popup: the given layout, or a spinner; the title goes into the layout's
// first TextView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public enum Style { Spinner, ProgressBar }

    private final int bindLayoutId;
    private CharSequence title;
    private Style style = Style.Spinner;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    public int getImplLayoutId() {
        return bindLayoutId;
    }

    /**
     * This stub only stores the style and never reads it, so the view shown is the same whichever
     * style is set; XPopup picks a spinning view or a ProgressBar by it.
     */
    public LoadingPopupView setStyle(Style style) {
        this.style = style;
        return this;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        showTitle();
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (popupImplView == null) {
            popupImplView = new ProgressBar(getContext());
            centerPopupContainer.addView(popupImplView);
        }
        showTitle();
    }

    private void showTitle() {
        TextView titleView = findText(popupImplView);
        if (titleView == null) return;
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
