/*
 * Extension functions for common Android view chores: throttled clicks, visibility switches, size
 * and margin changes through layout params, compound drawables and tints, tab and pager setup,
 * HTML wrapping for a WebView, soft keyboard control and manual re-wrapping of TextView text. The
 * only shared state is the top-level mLastClickTime, which every listener installed by click reads
 * and writes, so a tap on one view can suppress a tap on another view within the delay. Functions
 * that edit layoutParams expect the view to already have params, as it does once inflated or added
 * to a parent. Colour and drawable helpers take resource ids and resolve them against the view's
 * own context through ContextCompat.
 */
package com.lorlavio.classroom.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ShadowUtil
import com.lorlavio.classroom.widget.CenteredImageSpan
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.youth.banner.util.LogUtils

/***
 * 变量 区分开view防抖动
 * */
var mLastClickTime: Long = 0

/**
 * 防抖点击
 */
@Suppress("UNCHECKED_CAST")
inline fun <T : View> T.click(delay: Int = 200, noinline block: (T) -> Unit) {
    // The listener compares the current time with the global timestamp, not a per-view one. With
    // delay 200 and the last accepted click at t=1000, a click at 1150 is dropped and one at 1201
    // runs. The timestamp is taken after block returns, so the window starts when the handler
    // finishes, and nothing is recorded if block throws.
    setOnClickListener {
        //判断时间差 是否 在重的时间差中
        if ((System.currentTimeMillis() - mLastClickTime) > delay) {
            // 不是快速点击，执行点击事件
            block(it as T)
            //记录最新的时间
            mLastClickTime = System.currentTimeMillis()

        } else {
            // A rejected click only produces this log line; block is not called.
            LogUtils.i("OnThrottleClickListener: 重复点击")
        }
    }
}

/**
 * View显示
 * */
fun View.makeVisible() {
    visibility = View.VISIBLE
}

/**
 * View 不可见
 * */
fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

/**
 * View 隐藏
 * */
fun View.makeGone() {
    visibility = View.GONE
}

/**
 * View 显示
 * */
fun View.makeVisibleAnimation() {
    visibility = View.VISIBLE
}

/**
 * View 隐藏
 * */
fun View.makeGoneAnimation() {
    visibility = View.GONE
}

/**
 * 设置View高度
 * @param height Int
 */
fun View.setHeight(height: Int) {
    // Reads the current params, edits them and assigns them back, because the reassignment is what
    // makes the view request a new layout. layoutParams must be non-null here, so call this only
    // after the view has been inflated or added to a parent.
    val layoutParams = layoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
}

/**
 * 设置View宽度
 * @param width Int
 */
fun View.setWidth(width: Int) {
    // Uses the same read, edit and reassign pattern as setHeight and has the same need for
    // existing params.
    val layoutParams = layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}

/**
 * 设置TextView上侧icon
 * @param resId Int
 * @param drawablePadding Int
 */
fun TextView.setDrawableTop(resId: Int, drawablePadding: Int = 0) {
    // Replaces all four compound drawables, so a left, right or bottom icon set earlier is
    // cleared. drawablePadding is given in dp and converted to pixels by dp2px.
    setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, resId), null, null)
    compoundDrawablePadding = dp2px(drawablePadding)
}

/**
 * 设置TextView左侧icon
 * @param resId Int
 * @param drawablePadding Int
 */
fun TextView.setDrawableLeft(resId: Int, drawablePadding: Int = 0) {
    // As with setDrawableTop, the other three sides are cleared.
    setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, resId), null, null, null)
    compoundDrawablePadding = dp2px(drawablePadding)
}

/**
 * 设置TextView右侧icon
 * @param resId Int
 * @param drawablePadding Int
 */
fun TextView.setDrawableRight(resId: Int, drawablePadding: Int = 0) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, resId), null)
    compoundDrawablePadding = dp2px(drawablePadding)
}

/**
 * ImageView 设置颜色
 * @param res
 * @param color
 */
fun ImageView.tintDrawable(res: Int, color: Int) {
    setImageResource(res)
    // A colour id of zero or less removes the tint and shows the drawable in its own colours. Any
    // positive value is treated as a colour resource id.
    imageTintList = if (color <= 0) null else
        ColorStateList.valueOf(ContextCompat.getColor(context, color))
}

/**
 * 初始化头像
 * @param context Context
 * @param url String?
 */
fun ImageView.initAvatar(context: Context, url: String?) {
    // The image is loaded with the context passed in, not with the view's own context.
    ImageLoader.loadCircle(context, url, this)
}

fun TextView.setDrawableHorizontal(left: Int, right: Int, drawablePadding: Int = 0) {
    // Sets the left and right icons together and clears the top and bottom icons.
    setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, left), null, ContextCompat.getDrawable(context, right), null)
    compoundDrawablePadding = dp2px(drawablePadding)
}

fun TextView.clearDrawable() {
    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
}

fun EditText.setEditTextInputSpace() {
    // The filter blocks input only when the inserted chunk equals a single space or a single
    // newline, replacing it with an empty string. Returning null keeps the input unchanged, so
    // pasted text such as "a b" still passes even though it contains a space.
    val filter = InputFilter { source, _, _, _, _, _ ->
        if (source == " " || source.toString().contentEquals("\n")) "" else null
    }
    // Assigning a new array replaces any filters already set on the EditText, such as a length
    // limit.
    filters = arrayOf(filter)
}

/**
 * 构建TabLayout
 * @receiver DslTabLayout
 * @param titles List<String>
 * @param fontSize Float
 * @param textColor Int
 */
fun DslTabLayout.initial(titles: List<String>, fontSize: Float = 14F, textColor: Int = Color.WHITE, defaultPadding: Float = 8f, defaultMargin: Float = 8f) {
    // Each title becomes one TextView tab appended after any existing children, so calling this
    // twice duplicates the tabs.
    for (title in titles) {
        val textView = TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            setPaddingRelative(dp2px(defaultPadding), 0, dp2px(defaultPadding), 0)
        }
        val params = DslTabLayout.LayoutParams(DslTabLayout.LayoutParams.WRAP_CONTENT, DslTabLayout.LayoutParams.MATCH_PARENT)
        // The margin is applied only when positive and only on the right side, which puts a gap
        // between neighbouring tabs.
        if (defaultMargin > 0)
            params.setMargins(0, 0, dp2px(defaultMargin), 0)
        // A textSize assigned this way is read as sp.
        textView.textSize = fontSize
        // The colour is applied only when positive, and it is passed as a resource id to
        // setTextCompatColor.
        if (textColor > 0)
            textView.setTextCompatColor(textColor)
        addView(textView, params)
    }
}


/**
 * ViewPager 初始化
 * @receiver ViewPager
 * @param manager FragmentManager
 * @param fragments ArrayList<Fragment>
 */
fun ViewPager.initial(manager: FragmentManager, fragments: ArrayList<Fragment>, listener: (position: Int) -> Unit = {}) {
    // The adapter keeps the captured list and returns the same Fragment instances from it. With
    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected page reaches the resumed state.
    adapter = object : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = fragments.size
        override fun getItem(position: Int) = fragments[position]
    }
    // Only page selection is forwarded to listener, and the scroll callbacks are empty. A new
    // listener is added on each call, so calling initial again stacks listeners.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            listener(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    })
}

/**
 * ViewPager2 初始化
 * @receiver ViewPager2
 * @param fragment Fragment
 * @param fragments List<Fragment>
 */
fun ViewPager2.initial(fragment: Fragment, fragments: List<Fragment>, listener: (position: Int) -> Unit = {}) {
    // FragmentStateAdapter built from a fragment uses that fragment's child fragment manager and
    // lifecycle, so the pages live as its children.
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {

            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }
    // A callback is registered on each call, so callbacks accumulate if initial is called more
    // than once on the same pager.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            listener(position)
        }
    })
}

/**
 * ViewPager2 初始化
 * @receiver ViewPager2
 * @param activity AppCompatActivity
 * @param fragments List<Fragment>
 */
fun ViewPager2.initial(activity: AppCompatActivity, fragments: List<Fragment>, listener: (position: Int) -> Unit = {}) {
    // Same as the fragment overload, except the pages are hosted by the activity's fragment
    // manager and lifecycle.
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {

            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            listener(position)
        }
    })
}

fun WebView.loadData(content: String?, margin: Int = 5) {
    // Null content loads nothing and leaves the previous page in place.
    if (content != null) {
        // Wraps content in a full HTML page whose CSS fits images to the view width, removes
        // paragraph top and bottom margins and sets the body margin in pixels from margin. Content
        // without a <p> tag is wrapped in one so the paragraph style applies; for example, "hello"
        // becomes <p>hello</p>. With a null base URL, relative links in content do not resolve
        // against any site.
        loadDataWithBaseURL(null, "<html><header><style> img{max-width:100%;width:100% !important;height:auto !important;min-height:10px;border-radius:5px;} p{margin-top:0 !important;margin-bottom:0 !important;}</style><style>p{font-size :16px;color:#333333; !important;line-height:25px !important}</style></header><body style='margin:${margin}px;padding:0'>${if (content.contains("<p>")) content else "<p>${content}</p>"}</body></html>", "text/html", "utf-8", null);
    }
}

/**
 * 设置边距
 * @receiver View
 * @param left Int
 * @param right Int
 * @param top Int
 * @param bottom Int
 */
fun View.setMargin(left: Int = 0, right: Int = 0, top: Int = 0, bottom: Int = 0) {
    // The cast throws if the params do not extend MarginLayoutParams. All four margins are
    // overwritten in dp, so any side left out is reset to zero rather than kept.
    val layoutParams = layoutParams
    (layoutParams as ViewGroup.MarginLayoutParams).let {
        it.leftMargin = dp2px(left)
        it.rightMargin = dp2px(right)
        it.topMargin = dp2px(top)
        it.bottomMargin = dp2px(bottom)
    }
    this.layoutParams = layoutParams
}


/**
 *  显示软键盘
 */
fun View.showSoftKeyboard() {
    // getSystemService with a class argument requires API level 23 or higher.
    val imm = context.getSystemService(InputMethodManager::class.java)

    // SHOW_FORCED keeps the keyboard open until it is hidden explicitly. The view generally needs
    // focus for the request to take effect.
    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
}

/**
 * 隐藏软键盘
 */
fun View.hideSoftKeyboard() {
    val imm = context.getSystemService(InputMethodManager::class.java)
    // Hiding uses the view's window token, so the view must be attached to a window.
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun TextView.setTextCompatColor(color: Int) {
    // color is a colour resource id, not an ARGB value.
    setTextColor(ContextCompat.getColor(context, color))
}

fun TextView.setHintTextCompatColor(color: Int) {
    setHintTextColor(ContextCompat.getColor(context, color))
}


fun View.setBackgroundCompatColor(color: Int) {
    setBackgroundColor(ContextCompat.getColor(context, color))
}


fun View.setBackgroundCompatResource(res: Int) {
    background = ContextCompat.getDrawable(context, res)
}


// textView 设置宽度自适应
fun TextView.adapterWidth(): String {
    // Returns the text re-wrapped with explicit newlines so that each line fits the width inside
    // the horizontal padding; the TextView itself is not changed. Before layout the width is zero,
    // so every character ends up on its own line.
    val str = text.toString()
    val paint = paint
    val waitFitWidth = width - paddingLeft - paddingRight.toFloat()
    var currentWidth = 0f
    val stringBuilder = StringBuilder()
    //替换换行符为空字符串，然后安装换行符分割
    val withoutCarriageReturns: String = str.replace("\r".toRegex(), "")
    // Carriage returns are dropped before splitting, so a \r\n ending counts as a single break.
    val split: Array<String> = withoutCarriageReturns.split("\n".toRegex()).toTypedArray()
    for (s in split) {
        //首先判断换行的字符串自添加是否小于屏幕宽度大小
        if (paint.measureText(s) <= waitFitWidth) {
            stringBuilder.append(s)
        } else {
            //否则就按照每个字符的大小进行累加，这样可能会有误差（空格之类的）
            currentWidth = 0f
            var index = 0
            while (index != s.length) {
                val current: Char = s[index]
                val charWidth = paint.measureText(current.toString())
                currentWidth += charWidth
                // A character is kept if the running width still fits or if it is the first
                // character on the line. Example: with width 100 and 30 per character, three
                // characters give 90 and the fourth gives 120, so a newline is written and the
                // fourth character starts the next line.
                if (currentWidth <= waitFitWidth || currentWidth == charWidth) {
                    stringBuilder.append(current)
                } else {
                    stringBuilder.append("\n")
                    currentWidth = 0f
                    // Steps back so the same character is measured again at the start of the new
                    // line. A single character wider than the available width is kept alone on
                    // its own line.
                    index--
                }
                index++
            }
        }
        // Each source line is followed by a newline, so the builder ends with one extra newline.
        stringBuilder.append("\n")
    }
    //把结尾多余的\n去掉
    if (!str.endsWith("\n")) {
        stringBuilder.deleteCharAt(stringBuilder.length - 1)
    }

    return stringBuilder.toString()
}

/**
 * 设置渐变色
 */
fun TextView.gradientColor(startColor: Int, endColor: Int) {
    // The gradient length is estimated as textSize times the character count; for example, 16px
    // text of 5 characters gives 80px, and CLAMP holds the end colour beyond that.
    val width = paint.textSize * text.length
    val gradient = LinearGradient(
            0f, 0f, width, 0f, ContextCompat.getColor(context, startColor), ContextCompat.getColor(context, endColor), Shader.TileMode.CLAMP
    )
    paint.shader = gradient
    // Setting the shader on the paint does not redraw the view by itself, so invalidate is needed.
    invalidate()
}


fun ImageView.setBackgroundTint(color: Int) {
    // The tint applies to the background drawable, not to the image, and color is a resource id.
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
}


fun View.applyShadow(radius: Float = 8f, shadowSize: Float = 8f, shadowColor: Int = R.color.white) {

    // The size and radius are in dp and are converted to pixels. The default shadow colour
    // resource is white.
    ShadowUtil.apply(this, ShadowUtil.Config().setShadowSize(dp2px(shadowSize)).setShadowRadius(dp2px(radius)).setShadowColor(ContextCompat.getColor(context, shadowColor)))
}

fun ImageView.viewer(items: List<String>, position: Int = 0) {
    // Opens the viewer on items at position, with this view as the source view. The callback that
    // updates the source view is empty.
    XPopup.Builder(context).asImageViewer(this, position, items, { popupView, position ->
    }, SmartGlideImageLoader(true, 0)).show()
}

fun TextView.addImageBeforeText(context: Context, imageResId: Int, textStr: String) {
    // The two leading spaces give the image a character to replace at index 0 and leave a gap
    // before the text.
    val string = SpannableString("  $textStr")
    var drawable = context.getDrawable(imageResId)
    if (drawable != null) {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }
    // The span covers only the first space and draws the drawable there through CenteredImageSpan.
    // The bounds use the intrinsic size, so the image is not scaled.
    string.setSpan(drawable?.let { CenteredImageSpan(it) }, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    text = string
}


fun TextView.setBtnEnabled(isAble: Boolean) {
    isEnabled = isAble
    // A disabled button is shown at half opacity, and alpha fades the whole view, including its
    // background.
    alpha = if (isAble) 1f else 0.5f
}
