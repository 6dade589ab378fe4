/*
 * A toolbar row that inflates a data-bound layout and exposes setters for its back button, title,
 * title icon, right-side action text and action image. The two-argument constructor inflates the
 * layout and reads each XML attribute in turn, routing it through the public setters. It then
 * wires the back area to call onBackPressed when the context is an Activity. The one-argument
 * constructor never inflates, so mBinding stays null and every setter does nothing through its
 * safe calls.
 */
package com.lorlavio.classroom.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.makeGone
import com.lorlavio.classroom.common.makeVisible
import com.lorlavio.classroom.databinding.WidgetToobarLayoutBinding
import com.lorlavio.classroom.refactor.core.extension.color

class XToolbar : LinearLayout {

    /**
     * Null until the two-argument constructor inflates the layout; every setter reaches its child
     * view through this binding.
     */
    private var mBinding: WidgetToobarLayoutBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_toobar_layout, this, true)


        // The TypedArray must be recycled once all attributes are read, which happens just before
        // the click listener is set.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.XToolbar)

        // 标题栏返回按钮
        setNavigationImage(typedArray.getDrawable(R.styleable.XToolbar_navigationImage))

        // 标题栏标题
        val title = typedArray.getString(R.styleable.XToolbar_titleText)
        // A missing titleText attribute gives null, which setTitle turns into an empty string.
        setTitle(title)

        // 标题颜色
        val titleColor = typedArray.getColorStateList(R.styleable.XToolbar_titleTextColor)
        if (titleColor != null) {
            setTitleColor(titleColor)
        }

        // 标题名称最大限制字数
        val titleMaxLength = typedArray.getInt(R.styleable.XToolbar_titleTextMaxLength, 0)
        // Zero is the default and means no limit was given, so maxEms is left as the layout sets
        // it.
        if (titleMaxLength != 0) {
            setTitleMaxLength(titleMaxLength)
        }

        // 右边标题文本
        val actionTextResourceId = typedArray.getString(R.styleable.XToolbar_actionText)
        // getString returns String?, so this picks the String overload, not the resource-id one.
        setActionText(actionTextResourceId)

        // 右边标题文本的颜色
        val actionTextColors = typedArray.getColorStateList(R.styleable.XToolbar_actionTextColor)
        if (actionTextColors != null) {
            setActionTextColor(actionTextColors)
        }

        // 标题栏文本背景
        val actionTextBackground = typedArray.getResourceId(R.styleable.XToolbar_actionTextBackground, 0)
        // With no attribute the id is 0, and setBackgroundResource(0) clears any background the
        // layout gave the action text.
        setActionTextBackground(actionTextBackground)

        // 标题栏背景
        val backgroundAttribute = typedArray.getResourceId(R.styleable.XToolbar_titleBackgroundResource, R.color.white)
        // Falls back to white when titleBackgroundResource is absent.
        setBackground(backgroundAttribute)

        // 显示右边文本或者图片
        val showTitleActionText = typedArray.getBoolean(R.styleable.XToolbar_isShowTitleActionText, false)
        showActionText(showTitleActionText)

        val showTitleActionImage = typedArray.getBoolean(R.styleable.XToolbar_isShowTitleActionImage, false)
        showActionImage(showTitleActionImage)

        // 标题栏右边识别图标
        val actionImage = typedArray.getDrawable(R.styleable.XToolbar_actionImage)
        // Resolves to the Drawable overload, so a missing attribute sets null and clears the
        // image.
        setActionImage(actionImage)

        // 返回键是否可以显示
        val isShowBack = typedArray.getBoolean(R.styleable.XToolbar_isShowBack, true)
        // The back area is shown unless the attribute sets it to false.
        showBack(isShowBack)

        // 标题图标
        val titleImage = typedArray.getDrawable(R.styleable.XToolbar_titleImage)
        setTitleImage(titleImage)
        typedArray.recycle()

        // navigationRes takes its default 0, so only the listener changes and the icon stays as
        // set above.
        setNavigationOnClickListener {
            if (context is Activity) {
                context.onBackPressed()
            }
        }
    }

    fun setBackgrounds(backgrounds: Drawable?) {
        setBackground(backgrounds)
    }

    /**
     * Takes a resource id, unlike the Drawable version used by setBackgrounds.
     */
    fun setBackground(@ColorRes backgrounds: Int){
        setBackgroundResource(backgrounds)
    }

    fun setNavigationImage(drawable: Drawable?) {
        // A null drawable is ignored and keeps the current icon, whereas setActionImage(null)
        // clears its image.
        if (drawable == null) return
        mBinding?.ivNegative?.setImageDrawable(drawable)
    }

    fun setNavigationImageResource(drawable: Int) {
        mBinding?.ivNegative?.setImageResource(drawable)
    }

    fun setNavigationImageColor(color: Int) {
        mBinding?.ivNegative?.setColorFilter(color)
    }

    fun setNavigationOnClickListener(@DrawableRes navigationRes: Int = 0, listener: OnClickListener) {
        if (navigationRes != 0) {
            val negative = AppCompatResources.getDrawable(context, navigationRes)
            setNavigationImage(negative)
        }
        // The listener goes on the llBack container, so the whole back area is clickable, not just
        // the icon.
        mBinding?.llBack?.setOnClickListener(listener)
    }

    fun setTitle(title: CharSequence?) {
        mBinding?.tvTitle?.text = title ?: ""
    }

    fun getTitle(): CharSequence {
        return mBinding?.tvTitle?.text ?: ""
    }

    fun setTitleMaxLength(length: Int) {
        // maxEms caps the title width in ems, so a value of 8 allows about eight em-widths of text
        // before the view stops growing.
        mBinding?.tvTitle?.maxEms = length
    }


    fun setTitleColor(color: ColorStateList) {
        mBinding?.tvTitle?.setTextColor(color)
    }

    fun setTitleColor(title: Int) {
        mBinding?.tvTitle?.setTextColor(context.color(title))
    }

    fun setTitleAlpha(alpha: Float) {
        mBinding?.tvTitle?.alpha = alpha
    }

    fun showActionText(show: Boolean) {
        mBinding?.tvAction?.apply {
            if (show) {
                makeVisible()
            } else {
                makeGone()
            }
        }
    }

    fun showActionImage(show: Boolean) {
        mBinding?.ivAction?.apply {
            if (show) {
                makeVisible()
            } else {
                makeGone()
            }
        }
    }

    /**
     * An id of 0 is skipped and leaves the current action image as it is.
     */
    fun setActionImage(@DrawableRes resId: Int = 0) {
        if (resId != 0) {
            val drawable = AppCompatResources.getDrawable(context, resId)
            setActionImage(drawable)
        }
    }

    fun setActionImageColor(color: Int) {
        mBinding?.ivAction?.setColorFilter(color)
    }

    fun setActionImage(drawable: Drawable? = null) {
        mBinding?.ivAction?.setImageDrawable(drawable)
    }

    fun setActionText(@StringRes resId: Int = 0) {
        if (resId != 0) {
            val actionText = context.getString(resId)
            setActionText(actionText)
        }
    }

    fun setActionText(leftTitle: String?) {
        mBinding?.tvAction?.text = leftTitle
    }

    fun setActionTextBackground(backgrounds: Int) {
        mBinding?.tvAction?.setBackgroundResource(backgrounds)
    }

    fun setActionTextColor(color: Int) {
        mBinding?.tvAction?.setTextColor(color)
    }

    fun setActionTextColor(colors: ColorStateList) {
        mBinding?.tvAction?.setTextColor(colors)
    }

    /**
     * Only one view gets the listener: the text view if it is VISIBLE at this moment, otherwise
     * the image. So showActionText must be called first, and a later visibility change does not
     * move the listener.
     */
    fun setActionOnClickListener(listener: OnClickListener) {
        val action = mBinding?.tvAction
        if (action != null && action.visibility == View.VISIBLE) {
            action.setOnClickListener(listener)
        } else {
            mBinding?.ivAction?.setOnClickListener(listener)
        }
    }

    fun setTitleImage(drawable: Drawable? = null) {
        mBinding?.ivTitle?.setImageDrawable(drawable)
    }

    fun showBack(isShow: Boolean) {
        // INVISIBLE rather than GONE keeps the back area's space in the layout when it is hidden.
        mBinding?.llBack.apply { this?.visibility = if (isShow) View.VISIBLE else View.INVISIBLE }
    }
}
