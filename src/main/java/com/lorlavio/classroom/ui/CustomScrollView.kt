package com.lorlavio.classroom.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

import com.lorlavio.classroom.R

/**
 * 滚动view
 *
 * */
class CustomScrollView : ScrollView {


    /**
     * 最大的高度
     */
    private var mMaxHeight = 0

    /**
     * 方法说明: 默认构造函数
     *
     * @param context 上下文
     */
    constructor(context: Context?) : super(context) {}

    /**
     * 方法说明: 构造函数
     *
     * @param context 上下文
     * @param attrs   属性
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Only the constructors that receive attrs read the max height; one built from a context
        // alone keeps 0 and is never capped.
        initialize(context, attrs)
    }

    /**
     * 方法说明: 构造函数
     *
     * @param context      上下文
     * @param attrs        属性
     * @param defStyleAttr 默认样式
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    /**
     * 方法说明: 初始化
     *
     * @param context 上下文
     * @param attrs   属性
     */
    private fun initialize(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomScrollView)
        // If the attribute is missing, the current value 0 is kept.
        mMaxHeight = array.getLayoutDimension(R.styleable.CustomScrollView_maxHeight, mMaxHeight)
        array.recycle()
    }

    /**
     * With a positive max height the parent's height spec becomes AT_MOST that height, so content
     * shorter than the cap still wraps.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 高度防溢出
        super.onMeasure(
            widthMeasureSpec, if (mMaxHeight > 0) View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST) else heightMeasureSpec
        )
    }


}
