/*
 * A toolbar built on LinearLayout: the attribute constructor inflates a data-bound layout and
 * reads the XToolbar styled attributes, then every public method writes straight through the
 * binding to the navigation, title, back-text, action and divider views. Because the binding is
 * only created in the two-argument constructor, a toolbar made with the one-argument constructor
 * has no child views, and every setter and getter passes through a null binding.
 */
package com.lorlavio.classroom.refactor.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil

import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.WidgetToolbarLayoutBinding
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible

class XToolBar : LinearLayout {

    /**
     * Set once by the attribute constructor and null otherwise; every member reaches the child
     * views only through this with safe calls.
     */
    private var mBinding: WidgetToolbarLayoutBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_toolbar_layout, this, true)
        // The typed array must stay open until every attribute below is read, and it is recycled
        // only after the last read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.XToolbar,0,0)
        setNavigationImage(array.getDrawable(R.styleable.XToolbar_x_back))
        setTitle(array.getString(R.styleable.XToolbar_x_title),array.getBoolean(R.styleable.XToolbar_x_title_bold,true))
        setBackText(array.getString(R.styleable.XToolbar_x_back_text))

        // Shadow mode hides the plain navigation icon, shows the shadow layout instead, and gives
        // that layout its own back-press click.
        if (array.getBoolean(R.styleable.XToolbar_x_show_shadow_back,false)){
            setNavigationImage(array.getDrawable(R.styleable.XToolbar_x_back))
            mBinding?.ivNegative?.makeGone()
            mBinding?.shadowLayout?.makeVisible()
            setShadowNavigationOnClickListener {
                (context as? Activity)?.onBackPressed()
            }
        }

        // Applied only when the attribute is present, so the layout's own title colour is kept
        // otherwise.
        array.getColorStateList(R.styleable.XToolbar_x_title_color)?.let {
            setTitleColor(it)
        }

        // The attribute is read as an integer, with references resolved by the typed array; zero
        // means unset and the title keeps its layout ems limit.
        val maxLength :Int = array.getInt(R.styleable.XToolbar_x_title_max_length,0)
        if (maxLength!=0){
            setTitleMaxLength(maxLength)
        }

        setActionText(array.getString(R.styleable.XToolbar_x_action_txt))
        array.getColorStateList(R.styleable.XToolbar_x_action_txt_color)?.let {
            setActionTextColor(it)
        }
        // A missing attribute yields 0, and a background resource of 0 removes the action text's
        // background.
        setActionTextBackground(array.getResourceId(R.styleable.XToolbar_x_action_txt_background,0))


        // Falls back to white when no background attribute is given.
        setBackground(array.getResourceId(R.styleable.XToolbar_x_background,R.color.white))


        showActionText(array.getBoolean(R.styleable.XToolbar_x_show_action_txt,false))

        showActionImage(array.getBoolean(R.styleable.XToolbar_x_show_action_img,false))
        // A missing drawable is null, which clears the action image.
        setActionImage(array.getDrawable(R.styleable.XToolbar_x_action_img))

        // INVISIBLE rather than GONE, so the back area keeps its space in the row when hidden.
        showBack(array.getBoolean(R.styleable.XToolbar_x_show_back, true))

        showLine(array.getBoolean(R.styleable.XToolbar_x_show_line, false))

        array.recycle()
        // Runs after the attributes are applied and goes back only when the context is an
        // Activity; callers replace it by calling setNavigationOnClickListener again.
        setNavigationOnClickListener {
            (context as? Activity)?.onBackPressed()
        }
    }
    fun setBackground(resId:Int){
        setBackgroundResource(resId)
    }


    /**
     * Calls View's Drawable overload, not the resource-id overload above, so null clears the
     * background.
     */
    fun setBackgrounds(resId:Drawable?){
        setBackground(resId)
    }
    /**
     * A null drawable is ignored, so the current icon stays.
     */
    fun setNavigationImage(drawable: Drawable?){
        if (drawable == null){return}
        mBinding?.ivNegative?.setImageDrawable(drawable)
    }
    fun setShadowNavigationImage(drawable: Drawable?){
        if (drawable == null){return}
        mBinding?.shadowNegative?.setImageDrawable(drawable)
    }
    fun setNavigationImageResource(resource: Int) {
        mBinding?.ivNegative?.setImageResource(resource)
    }
    fun setNavigationImageColor(color:Int){
        mBinding?.ivNegative?.setColorFilter(color)
    }

    fun setShadowNavigationOnClickListener(listener: OnClickListener) {
        this.mBinding?.shadowLayout?.setOnClickListener(listener)
    }

    /**
     * With the default 0 the icon is left unchanged; the listener goes on the whole back area
     * rather than just the icon.
     */
    fun setNavigationOnClickListener(@DrawableRes navigationRes:Int = 0,listener: OnClickListener) {

        if (navigationRes!=0){
            setNavigationImage(AppCompatResources.getDrawable(context,navigationRes))
        }
        this.mBinding?.llBack?.setOnClickListener(listener)
    }

    /**
     * Null becomes an empty title, and the typeface is reset on every call, so omitting isBold
     * makes the title bold again.
     */
    fun setTitle(title: CharSequence?,isBold:Boolean = true) {
        mBinding?.tvTitle?.text = title ?: ""
        mBinding?.tvTitle?.typeface  = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    fun setBackText(back: CharSequence?) {
        mBinding?.tvBack?.text = back ?: ""
    }

    /**
     * Passing the current typeface keeps its family and changes only the style.
     */
    fun setBackTextBold(isBold: Boolean = false){
        if (isBold){
            mBinding?.tvBack?.setTypeface(mBinding?.tvBack?.typeface,Typeface.BOLD)
        }else{
            mBinding?.tvBack?.setTypeface(mBinding?.tvBack?.typeface,Typeface.NORMAL)
        }
    }


    fun getActionTextView():AppCompatTextView?{
        return mBinding?.tvAction
    }

    fun getActionText(): String {
        return mBinding?.tvAction?.text.toString()
    }

    fun getTitle(): CharSequence {
        return mBinding?.tvTitle?.text ?: ""
    }


    /**
     * The limit is in ems, not characters, so 8 caps the title's width at about eight em widths of
     * its text size.
     */
    fun setTitleMaxLength(len:Int){
        mBinding?.tvTitle?.maxEms = len
    }

    fun setTitleColor(color:ColorStateList){
        mBinding?.tvTitle?.setTextColor(color)
    }

    fun setTitleColor(@ColorRes color: Int)
    {
        mBinding?.tvTitle?.setTextColor(context.color(color))
    }

    fun setTitleAlpha(alpha: Float) {
        mBinding?.tvTitle?.alpha = alpha
    }

    fun showActionText(show: Boolean) {
        if (show) {
            mBinding?.tvAction?.makeVisible()
        } else {
            mBinding?.tvAction?.makeGone()
        }
    }

    /**
     * A disabled action is dimmed to 0.6 alpha and an enabled one restored to fully opaque.
     */
    fun setActionTextEnable(isEnable:Boolean){
        mBinding?.tvAction.let {
            it?.isEnabled= isEnable
            it?.alpha = if (isEnable){
                1f
            }else{
                0.6f
            }
        }
    }

    fun showActionImage(show: Boolean) {
        if (show) {
            mBinding?.ivAction?.makeVisible()
        } else {
            mBinding?.ivAction?.makeGone()
        }
    }

    /**
     * 0 is ignored; any other id is resolved through AppCompatResources and passed to the Drawable
     * overload.
     */
    fun setActionImage(@DrawableRes resId: Int= 0){
        if (resId != 0) {
            setActionImage(AppCompatResources.getDrawable(context,resId))
        }
    }
    fun setActionImageColor(color:Int){
        mBinding?.ivAction?.setColorFilter(color)
    }


    fun setActionImage(drawable: Drawable? = null) {
        mBinding?.ivAction?.setImageDrawable(drawable)
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    fun setActionText(@StringRes resId:Int= 0) {
        setActionText(context.getString(resId))
    }
    fun setActionText(leftTitle: String?) {
        mBinding?.tvAction?.text = leftTitle
    }

    fun setActionTextBackground(@DrawableRes resId: Int) {
        mBinding?.tvAction?.setBackgroundResource(resId)
    }

    fun setActionTextColor(@ColorInt color:Int){
        mBinding?.tvAction?.setTextColor(color)
    }

    fun setActionTextColor(colors: ColorStateList) {
        mBinding?.tvAction?.setTextColor(colors)
    }


    /**
     * The listener goes to whichever action view is visible at call time, so call this after
     * showActionText; a later visibility change does not move the listener.
     */
    fun setActionOnClickListener(listener: OnClickListener) {
        if (mBinding?.tvAction?.visibility == View.VISIBLE) {
            mBinding?.tvAction?.setOnClickListener(listener)
        } else {
            mBinding?.ivAction?.setOnClickListener(listener)
        }
    }


    /**
     * GONE removes the divider's space, unlike showBack, which keeps it.
     */
    fun showLine(isShow: Boolean) {
        mBinding?.titleLine?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showBack(isShow: Boolean) {
        mBinding?.llBack?.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }
}
