// Stand-in for the outside library XPopup (com.lxj.xpopup), written for this project from its
// callers.
// A popup is a full-window view added over the activity's decor view: its content sits in one
// container placed by the subclass, the rest is the (optional) shadow. show() creates the
// content once (initPopupContent, onCreate), then calls beforeShow, onShow, doAfterShow;
// dismiss() calls beforeDismiss, removes the view, calls onDismiss (and onDestroy with
// isDestroyOnDismiss). A touch outside the content and the back key dismiss it when the options
// allow.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupStatus;

/**
 * Nothing waits on animations: show() and dismiss() run every step at once, and dismiss() removes
 * the view right after starting its animation, while XPopup delays removal and onShow until the
 * animation duration has passed; the keyboard, status bar and navigation bar options are never
 * applied here.
 */
public class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    /** The view inflated from getImplLayoutId(). */
    public View popupImplView;
    private boolean created;
    private PopupAnimator popupAnimator;
    /** The popup's own lifecycle: created with its content, resumed while shown, destroyed with it. */
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The view inflated from getImplLayoutId(). */
    public View getContentView() {
        return popupImplView;
    }

    /** The activity the popup shows in. */
    public Activity getActivity() {
        return findActivity();
    }

    /** Layout of the popup's content. */
    public int getImplLayoutId() {
        return 0;
    }

    /** The container the content goes in; the whole popup by default. */
    protected ViewGroup getContentContainer() {
        return this;
    }

    /** Inflates the content into the container. */
    protected void initPopupContent() {
        if (popupImplView == null && getImplLayoutId() != 0) {
            ViewGroup container = getContentContainer();
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
            container.addView(popupImplView);
        }
    }

    /** Places the content container for this show (size limits, anchor). */
    protected void placeContent(ViewGroup decor) {
        View container = getContentContainer();
        if (container instanceof MaxSizeLayout) {
            ((MaxSizeLayout) container).maxWidth = getMaxWidth();
            ((MaxSizeLayout) container).maxHeight = getMaxHeight();
        }
    }

    public void onCreate() {
    }

    public void beforeShow() {
    }

    public void onShow() {
    }

    public void doAfterShow() {
    }

    public void beforeDismiss() {
    }

    public void onDismiss() {
    }

    public void onDestroy() {
    }

    public int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    public int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    public int getPopupWidth() {
        return 0;
    }

    public int getAnimationDuration() {
        return popupInfo.animationDuration;
    }

    /** Animator of the content; none by default. */
    public PopupAnimator getPopupAnimator() {
        // Null here means no animation at all; XPopup picks an animator from popupAnimation or the
        // popup type when this returns null.
        return null;
    }

    public void doShowAnimation() {
        if (popupAnimator != null) popupAnimator.animateShow();
    }

    public void doDismissAnimation() {
        if (popupAnimator != null) popupAnimator.animateDismiss();
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (popupStatus != PopupStatus.Dismiss) return this;
        Activity activity = findActivity();
        if (activity == null || activity.isFinishing()) {
            Log.w("XPopup", "no activity to show " + getClass().getName() + " in");
            return this;
        }
        if (!created) {
            initPopupContent();
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
            created = true;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The shadow colour is set at once; XPopup fades it in.
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        placeContent(decor);
        decor.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupStatus = PopupStatus.Showing;
        beforeShow();
        popupAnimator = getPopupAnimator();
        if (popupAnimator != null) popupAnimator.initAnimator();
        doShowAnimation();
        popupStatus = PopupStatus.Show;
        requestFocus();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (popupStatus != PopupStatus.Show && popupStatus != PopupStatus.Showing) return;
        popupStatus = PopupStatus.Dismissing;
        beforeDismiss();
        doDismissAnimation();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Ends the popup; a later show() builds its content again. */
    public void destroy() {
        onDestroy();
        if (created) lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        lifecycle = new LifecycleRegistry(this);
        if (popupImplView != null && popupImplView.getParent() instanceof ViewGroup) {
            ((ViewGroup) popupImplView.getParent()).removeView(popupImplView);
        }
        popupImplView = null;
        created = false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean isInContent(MotionEvent event) {
        View content = getContentContainer();
        if (content == this) content = popupImplView;
        if (content == null) return false;
        Rect rect = new Rect();
        content.getGlobalVisibleRect(rect);
        int[] here = new int[2];
        getLocationOnScreen(here);
        return rect.contains((int) event.getX() + here[0], (int) event.getY() + here[1]);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isInContent(event)) return super.dispatchTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN && popupInfo.dismissOnTouchOutside) dismiss();
        // Outside the content: handed on to the views below, or swallowed.
        return !popupInfo.isTouchThrough;
    }

    /** A FrameLayout that keeps within a maximum size (0: none). */
    public static class MaxSizeLayout extends FrameLayout {
        public int maxWidth;
        public int maxHeight;

        public MaxSizeLayout(Context context) {
            super(context);
            setClickable(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
