/*
 * Draws a vertical scroll-position indicator: a track filling the view and a thumb whose length is
 * a share of the view height and whose top follows a bound ScrollView. bindScrollView installs a
 * scroll listener that sends each scroll change to bindScrollViewFromScrollListener. That method
 * turns the scroll offset into a fraction and hands it to setProgress, which moves mStartTop and
 * requests a redraw. A one-time layout listener turns off the ScrollView's own scrollbars and
 * overscroll, and shows the indicator only when its first child is taller than it. Unless
 * always-show is set, each show restarts AnimalUtil's hide animation.
 */
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.lihang.utils.AnimalUtil;

public class ScrollViewIndicator extends View {
    /**
     * Scale for mProgress, so a thumb length of 20 means a fifth of the view height.
     */
    private int mMaxProgress = 100;
    private Paint mBackgroundPaint;
    private Paint mProgressPaint;
    /**
     * Thumb length on the mMaxProgress scale, not a scroll position.
     */
    private float mProgress = 0;
    private int mViewWidth;
    private int mViewHeight;
    /**
     * Pixel offset of the thumb's top edge, set by setProgress and read by onDraw.
     */
    private float mStartTop = 0;
    private ScrollView mBindScrollView;
    /**
     * Passed to AnimalUtil.alphaHide as its duration, with mDelayDuration as its delay.
     */
    private long mDuration = 500L;
    private long mDelayDuration = 1500;
    private boolean mBackgroundRound = false;
    private boolean mAlwaysShow = false;

    public ScrollViewIndicator(Context context) {
        this(context, null);
    }

    public ScrollViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ScrollViewIndicator);
        int background = typedArray.getColor(R.styleable.ScrollViewIndicator_hl_indicatorBackground, getResources().getColor(R.color.default_background_color));
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(background);

        // Clears any view background so only the painted track is seen.
        setBackgroundResource(0);
        mBackgroundRound = typedArray.getBoolean(R.styleable.ScrollViewIndicator_hl_background_round, false);
        mAlwaysShow = typedArray.getBoolean(R.styleable.ScrollViewIndicator_hl_alwaysShow, false);
        int indicatorColor = typedArray.getColor(R.styleable.ScrollViewIndicator_hl_indicatorColor, getResources().getColor(R.color.default_indicator_color));
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(indicatorColor);
        float indicatorLength = typedArray.getFloat(R.styleable.ScrollViewIndicator_hl_indicatorLength, 0.2f);
        // Values outside [0, 1) fall back to 0.2, so 1.5 gives an mProgress of 20.
        if (indicatorLength < 0 || indicatorLength >= 1) {
            indicatorLength = 0.2f;
        }
        mProgress = mMaxProgress * indicatorLength;
        // Read as floats and truncated, so 750.9 becomes 750.
        mDuration = (long) typedArray.getFloat(R.styleable.ScrollViewIndicator_hl_animalDuration, 500L);
        mDelayDuration = (long) typedArray.getFloat(R.styleable.ScrollViewIndicator_hl_showDuration, 1500L);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mBindScrollView != null) {
                    mBindScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
                    mBindScrollView.setHorizontalScrollBarEnabled(false);
                    mBindScrollView.setVerticalScrollBarEnabled(false);
                    // only show the indicator when the content is taller than the ScrollView
                    if (mBindScrollView.getMeasuredHeight() < mBindScrollView.getChildAt(0).getMeasuredHeight()) {
                        setVisibility(VISIBLE);
                        if (!mAlwaysShow) {
                            AnimalUtil.cancleAnimate(ScrollViewIndicator.this);
                            AnimalUtil.alphaHide(ScrollViewIndicator.this, mDuration, 1.0f, 0.0f, mDelayDuration);
                        }
                    } else {
                        setVisibility(GONE);
                    }
                }
                // Removes itself, so this check runs only after the first layout; a ScrollView
                // bound later skips this setup.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBackgroundRound) {
            RectF backgroundRectF = new RectF(0, 0, mViewWidth, mViewHeight);
            canvas.drawRoundRect(backgroundRectF, mViewHeight / 2, mViewHeight / 2, mBackgroundPaint);
        } else {
            Rect backgroundRect = new Rect(0, 0, mViewWidth, mViewHeight);
            canvas.drawRect(backgroundRect, mBackgroundPaint);
        }
        // Thumb height in pixels, rounded by the +0.5: mProgress 20 in a 500px view gives
        // 20/100*500+0.5 = 100.5.
        float thumbHeight = (float) ((mProgress * 1.0f / mMaxProgress * mViewHeight) + 0.5);
        // A thumb no taller than the view is wide is drawn as a circle of that diameter, centred
        // horizontally and touching y=0.
        if (thumbHeight <= mViewWidth) {
            float radius = thumbHeight / 2f;
            canvas.drawCircle(mViewWidth / 2, radius, radius, mProgressPaint);
        } else {
            // Otherwise the thumb is a rounded bar from mStartTop down by thumbHeight.
            RectF progressRectF = new RectF(0, mStartTop, mViewWidth, mStartTop + thumbHeight);
            canvas.drawRoundRect(progressRectF, mViewHeight / 2, mViewHeight / 2, mProgressPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        invalidate();
    }

    private void setProgress(float percent) {
        // Only the track left over below the thumb is scrolled across: mProgress 20, height 500
        // and percent 0.5 give (80*0.5*500)/100 = 200, so the thumb covers 200 to 300.5. At
        // percent 1 its top is at 400.
        mStartTop = (mMaxProgress - mProgress) * percent * mViewHeight / mMaxProgress;
        postInvalidate();
    }

    public void setIndicatorBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        postInvalidate();
    }

    public void setIndicatorColor(int color) {
        mProgressPaint.setColor(color);
        postInvalidate();
    }

    /**
     * 绑定 ScrollView
     */
    public void bindScrollView(ScrollView scrollView) {
        mBindScrollView = scrollView;
        // Replaces any scroll listener already set on this ScrollView.
        mBindScrollView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                bindScrollViewFromScrollListener(view, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    /**
     * Public so that a caller with its own scroll listener can forward events here. The view must
     * be a ScrollView with at least one child.
     */
    public void bindScrollViewFromScrollListener(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        mBindScrollView = (ScrollView) view;
        //计算比例
        if (mBindScrollView.getMeasuredHeight() < mBindScrollView.getChildAt(0).getMeasuredHeight()) {
            //表示能滚动
            //显示正常
            setVisibility(VISIBLE);
            View child = mBindScrollView.getChildAt(0);
            // The fraction is scrollY over the child's extra height: a 2000px child in a 500px
            // ScrollView scrolled to 750 gives 0.5.
            setProgress(mBindScrollView.getScrollY() / ((float) (child.getMeasuredHeight() - mBindScrollView.getHeight())));
            if (!mAlwaysShow) {
                //开始动画  先清理再开启 防抖动
                AnimalUtil.cancleAnimate(ScrollViewIndicator.this);
                AnimalUtil.alphaHide(ScrollViewIndicator.this, mDuration, 1.0f, 0.0f, mDelayDuration);
            }
        }
    }

    /**
     * Unlike the XML attribute, this value is not range-checked: 0.3 gives 30. mStartTop keeps its
     * old value until the next scroll.
     */
    public void setProcessPrecent(float preccent) {
        mProgress = mMaxProgress * preccent;
        postInvalidate();
    }
}
