/*
 * Kotlin extension helpers for the app's UI layer. They cover click throttling with an optional
 * login gate, visibility and layout-param shortcuts, tab and pager setup, and TextView formatting
 * of counts, durations, file sizes and HTML. They also cover RecyclerView scrolling, fade
 * animations, and rendering views into bitmaps with height limits and rounded corners. Most
 * functions stand alone; the shared pieces are the tag key used by click, cleanDecimal used by
 * setFileSize, tryScrollToPosition used by scrollToPositionFullySafe, and finalSrcRectSafe plus
 * drawRoundedResultStable used by both cropping exporters. Every bitmap exporter throws when the
 * view's width or height is zero, so it must run after layout, and all but toBitmap also check
 * that they are on the main thread.
 */
package com.lorlavio.classroom.refactor.core.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.widget.AncientPoemReciteTabView
import com.lorlavio.classroom.utils.ShadowUtil
import com.lorlavio.classroom.utils.TextUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLDecoder
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Key under which each view stores, through setTag(int, Object), the time of its last accepted
 * click, so the throttle state lives on the view itself rather than in the listener.
 */
private const val TAG_THROTTLE_LAST_CLICK = -5941336

/**
 *  @param skipDuration 时间跳过
 *  @param clickLogin 是否判断登录
 *
 */
fun <T : View> T.click(
        skipDuration: Long = 500L,
        clickLogin : Boolean = false,
        block: (T) -> Unit,
) {
    // Installing this listener replaces any earlier click listener on the view, so calling click
    // twice keeps only the last block and skipDuration.
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        // On the very first click no tag exists yet, so lastClick falls back to 0 and the
        // difference is always large enough to pass.
        val lastClick = v.getTag(TAG_THROTTLE_LAST_CLICK) as? Long ?: 0L
        // With the default 500 ms, a click at t=1000 is accepted, one at t=1300 is dropped (300 <
        // 500) and one at t=1600 is accepted again.
        if (now - lastClick < skipDuration) {
            Logger.i("OnThrottleClickListener: 重复点击")
            return@setOnClickListener
        }
        // The timestamp is written before the login check, so a click rejected for not being
        // logged in still starts the throttle window.
        v.setTag(TAG_THROTTLE_LAST_CLICK, now)
        if (clickLogin){
            if (UserProvider.isLogin()){
                block(v as T)
            }else{
                // When login is required but absent, block is not run; instead the string
                // "token_expiration" is posted on the LiveEventBus channel of the same name for
                // whatever observes it.
                LiveEventBus.get<String>("token_expiration").post("token_expiration")
            }
        }else{
            block(v as T)
        }
    }
}


fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}
/**
 * Maps true to VISIBLE and false to GONE, so a hidden view gives up its layout space; unInVisible
 * below keeps the space by using INVISIBLE.
 */
fun View.unGone(isVisible :Boolean){
    visibility = if(isVisible) View.VISIBLE else View.GONE
}

fun View.unInVisible(isVisible :Boolean){
    visibility = if(isVisible) View.VISIBLE else View.INVISIBLE
}


/**
 * Reads the existing layout params and reassigns them so the view requests a new layout; the view
 * must already have layout params, as there is no fallback when they are null.
 */
fun View.setHeight(height: Int) {
    val layoutParams = layoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams

}

/**
 * Same pattern as setHeight but for width; the value is in pixels.
 */
fun View.setWidth(width: Int) {
    val layoutParams = layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams

}

fun View.setMargin(left: Int = 0, right: Int = 0, top: Int = 0, bottom: Int = 0) {
    // Reuses existing MarginLayoutParams, otherwise copies width and height from the current
    // params into new MarginLayoutParams, and only when there are no params at all starts from
    // WRAP_CONTENT on both axes.
    val lp = (layoutParams as? ViewGroup.MarginLayoutParams)
            ?: layoutParams?.let { ViewGroup.MarginLayoutParams(it) }
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    // Parameters arrive as left, right, top, bottom but setMargins takes left, top, right, bottom,
    // hence the reordering; any margin not passed is reset to 0 rather than kept.
    lp.setMargins(left, top, right, bottom)
    layoutParams = lp
}

/**
 *@Description  Tab初始化
 */

fun DslTabLayout.initial(
        titles: List<String>,
        fontSize: Float = 14f,
        textColor: Int = Color.WHITE,
        paddingH: Float = 8f,
        paddingB: Float = 0f,
        marginH: Float = 0f,
        mGravity: Int = Gravity.CENTER,
        mWidth: Int = 0,
        isBold: Boolean = false,
        useAutoSizeConfig: Boolean = false,
        autoSizeMin: Int = 12,
        indicatorHeight: Float = 0f,
        indicatorWidth: Int = 0
): DslTabLayout {
    // Indicator size in dp; 0 keeps the indicator's own size.
    if (indicatorHeight > 0) tabIndicator.indicatorHeight = dp2px(indicatorHeight)
    if (indicatorWidth > 0) tabIndicator.indicatorWidth = dp2px(indicatorWidth)
    // Clears all existing children first, so calling initial again rebuilds the tabs from titles
    // instead of appending to them.
    removeAllViews()

    // One TextView tab is built per title, in list order; an empty list leaves the layout with no
    // tabs.
    titles.forEach { title ->
        val tab = TextView(context).apply {
            if (isBold) {
                setTypeface(typeface, Typeface.BOLD)
            }
            text = title
            if (mWidth > 0) {
                // mWidth is applied as a raw pixel width only when positive; otherwise the tab
                // wraps its content.
                width = mWidth
            }
            gravity = mGravity
            // Horizontal and bottom padding are given in dp and converted with dp2px; the top
            // padding is always 0.
            setPaddingRelative(dp2px(paddingH), 0, dp2px(paddingH), dp2px(paddingB))
        }

        // Each tab wraps its width and fills the layout's height; horizontal margins, in dp, are
        // added only when marginH is positive.
        val lp = DslTabLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

        if (marginH > 0) {
            lp.setMargins(dp2px(marginH), 0, dp2px(marginH), 0)
        }

        tab.textSize = fontSize

        if (useAutoSizeConfig) {
            tab.maxLines = 1
            // In auto-size mode the padding is set again with paddingH used directly as pixels and
            // bottom padding 0, replacing the dp padding set above.
            tab.setPadding(paddingH.toInt(), 0, paddingH.toInt(), 0)
            // Text shrinks in 1 sp steps from fontSize down to autoSizeMin to fit one line; for
            // example fontSize 14.5 is truncated to 14 sp as the upper bound.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    tab,
                    autoSizeMin,
                    fontSize.toInt(),
                    1,
                    TypedValue.COMPLEX_UNIT_SP
            )
        }

        // textColor is applied only when positive, and then as a color resource id through
        // setTextCompatColor, not as a color int.
        if (textColor > 0) {
            tab.setTextCompatColor(textColor)
        }

        addView(tab, lp)
    }
    // Returns the same layout so calls can be chained.
    return this
}


fun DslTabLayout.initTabWithLottie(
        titles: List<String>,
        viewPager2: ViewPager2,
        centerHorizontal: Boolean = false
) {
    // 清空并添加 tab
    removeAllViews()
    // Each title becomes an AncientPoemReciteTabView built with the centerHorizontal flag; earlier
    // children are removed first.
    titles.forEach { title ->
        val tabView = AncientPoemReciteTabView(context,centerHorizontal).apply {
            setTitle(title)
        }
        addView(tabView)
    }

    // 提取通用 tab 选中/未选中样式更新函数
    val updateTabIndicator: (Int) -> Unit = { selectedIndex: Int ->
        children.forEachIndexed { index, view ->
            val tabView = view as? AncientPoemReciteTabView ?: return@forEachIndexed
            // For every child of the expected type, the selected index gets the select animation
            // and a delayed bold text, and every other tab gets the unselect animation and the
            // typeface from DefaultTypefaceSetter.
            if (index == selectedIndex) {
                tabView.onSelectLottie()
                // boldTabTextAfterDelay is started on the IO dispatcher in a new scope that is not tied
                // to any lifecycle.
                CoroutineScope(Dispatchers.IO).launch { //设置动画
                    boldTabTextAfterDelay(tabView)
                }
            } else {
                tabView.onUnSelectLottie()
                // Resetting the typeface on each unselected tab undoes the bold applied when that
                // tab was selected earlier.
                tabView.updateTextView(DefaultTypefaceSetter)
            }
        }
    }

    // 设置 Tab 配置
    setTabLayoutConfig {
        // The config targets the view with id tvTabTitle inside each tab for text styling, fixes
        // text size bounds from sp_16 and sp_18 dimensions, and disables gradient size changes.
        tabTextViewId = R.id.tvTabTitle
        tabEnableGradientTextSize = false
        tabTextMinSize = resources.getDimension((R.dimen.sp_16))
        tabTextMaxSize = resources.getDimension((R.dimen.sp_18))
        tabSelectColor = ContextCompat.getColor(context, R.color.color_ffff8912) // @color/color_ffff8912
        tabDeselectColor = ContextCompat.getColor(context, R.color.color_d9000000) // @color/color_d9000000
        // Selection changes reported by the layout are routed through TabSelectListener, which
        // receives updateTabIndicator and this layout.
        onSelectViewChange = TabSelectListener(updateTabIndicator, this@initTabWithLottie)
    }

    // 绑定 ViewPager2
    setupViewPager(ViewPager2Delegate(viewPager2, this))

    // 初始化选中第一个
    setCurrentItem(0, true, false)
    // After selecting tab 0 without animation, the selected and unselected styles are applied to
    // it directly as well; with no titles the loop finds no children and does nothing.
    updateTabIndicator(0)
}


fun ViewPager2.initial(
        fragment: Fragment,
        fragments: List<Fragment>,
        listener: (Int) -> Unit = {}
) {
    // Keeps every page alive offscreen; coerceAtLeast(1) is needed because ViewPager2 rejects 0,
    // which an empty fragments list would otherwise produce.
    offscreenPageLimit = fragments.size.coerceAtLeast(1)
    // The adapter uses the host fragment's child fragment manager and lifecycle and hands out the
    // instances from fragments by position.
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    // Each call registers an additional page callback, so calling initial twice on the same pager
    // makes listener fire twice per page change.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            listener(position)
        }
    })
}

fun ViewPager2.initial(
        activity: AppCompatActivity,
        fragments: List<Fragment>,
        listener: (Int) -> Unit = {}
) {
    // Same as the fragment variant, but the adapter is bound to the activity's fragment manager
    // and lifecycle.
    offscreenPageLimit = fragments.size.coerceAtLeast(1)
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            listener(position)
        }
    })
}

fun TextView.setTextCompatColor(@ColorRes color: Int): Unit {
    // color must be a color resource id; it is resolved through ContextCompat.getColor before
    // being applied.
    setTextColor(ContextCompat.getColor(context, color))
}

fun View.showSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_FORCED asks the input method to show even when the system would not show it on its own.
    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
}

fun View.hideSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun TextView.setNum(num: Int) {
    // 0 hides the badge, 1 to 99 show the number, anything above 99 shows "99+"; negative values
    // fall into the second branch and are shown as is, for example "-3".
    if (num == 0) {
        makeGone()
    } else if (num <= 99) {
        text = num.toString()
        makeVisible()
    } else {
        text = "99+"
        makeVisible()
    }
}

fun TextView.setDrawableTop(@DrawableRes resId: Int?, drawablePadding: Int = 0, tintColor: Int? = null) {
    // A null resId clears all four compound drawables, not only the top one.
    if (resId == null) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        compoundDrawablePadding = drawablePadding
        return
    }
    val drawable = ContextCompat.getDrawable(context, resId)?.run {
        // Wrapping and mutating gives this TextView its own drawable state, so the tint does not
        // change other users of the same resource.
        DrawableCompat.wrap(this).mutate().also {
            tintColor?.let { color -> DrawableCompat.setTint(it, color) }
        }
    }
    // Setting only the top slot clears any left, right or bottom drawable the TextView had.
    setCompoundDrawablesWithIntrinsicBounds(null, /* top = */ drawable, null, null)
    compoundDrawablePadding = drawablePadding
}

fun TextView.setDrawableLeft(@DrawableRes resId: Int?, drawablePadding: Int = 0, tintColor: Int? = null) {
    if (resId == null) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        compoundDrawablePadding = drawablePadding
        return
    }
    val drawable = ContextCompat.getDrawable(context, resId)?.run {
        DrawableCompat.wrap(this).mutate().also {
            tintColor?.let { color -> DrawableCompat.setTint(it, color) }
        }
    }
    // As in setDrawableTop, only the left slot is filled and the other three are cleared.
    setCompoundDrawablesWithIntrinsicBounds(/* left = */ drawable, null, null, null)
    compoundDrawablePadding = drawablePadding
}
/**
 * 设置 Drawable（用于 TextView 右侧）
 * @param resId drawable 资源 ID，传 null 则清除图标
 * @param drawablePadding 图标和文字之间的间距（px）
 * @param tintColor 可选颜色，传入 color int 则会着色
 */
fun TextView.setDrawableRight(
    @DrawableRes resId: Int?,
    drawablePadding: Int = 0,
    tintColor: Int? = null
) {
    if (resId == null) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        compoundDrawablePadding = drawablePadding
        return
    }

    val drawable = ContextCompat.getDrawable(context, resId)?.run {
        DrawableCompat.wrap(this).mutate().also {
            tintColor?.let { color -> DrawableCompat.setTint(it, color) }
        }
    }

    // As with the other variants, a null resId clears every side and a set drawable removes those
    // on the other sides.
    setCompoundDrawablesWithIntrinsicBounds(null, null, /* right = */ drawable, null)
    compoundDrawablePadding = drawablePadding
}
fun TextView.setPlayText(duration: Int) {
    // duration is a count of seconds; minutes are not wrapped into hours, so 125 shows "02:05" and
    // 3725 shows "62:05".
    val format: (Int) -> String = { seconds ->
        String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
    text = format(duration)
}


fun TextView.setStopTime(duration: Int) {
    // Negative durations are clamped to 0 and shown as "00:00"; otherwise the same mm:ss split as
    // setPlayText, for example 90 gives "01:30".
    val safeDuration = duration.coerceAtLeast(0)
    val minutes = safeDuration / 60
    val seconds = safeDuration % 60
    text = String.format("%02d:%02d", minutes, seconds)
}




// 自定义平滑滚动器，设置滚动到目标位置时的对齐方式
fun RecyclerView.scrollItemToIndex(position: Int) {
    // Negative positions are ignored; positions beyond the item count are not checked here and are
    // left to the smooth scroller.
    if (position < 0) return

    // GridLayoutManager extends LinearLayoutManager and is accepted too; any other layout manager
    // makes this a no-op.
    val layoutManager = layoutManager as? LinearLayoutManager ?: return


    // SNAP_TO_START on both axes aligns the target item's leading edge with the list's leading
    // edge, instead of scrolling only until it becomes visible.
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START // 目标项的左端对齐
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START // 目标项的顶端对齐
        }
    }
    smoothScroller.targetPosition = position // 设置目标位置
    layoutManager.startSmoothScroll(smoothScroller) // 启动平滑滚动
}

// 瞬间滚动到指定索引（左对齐）
fun RecyclerView.scrollItemToIndexInstant(position: Int) {
    val layoutManager = layoutManager as? LinearLayoutManager ?: return
    adapter?.let { adapter ->
        if (adapter.itemCount <= 0) return@let
        // The position is clamped into the adapter range, so with 10 items a request for 25 goes
        // to 9 and a request for -3 goes to 0; no adapter or an empty adapter does nothing.
        val safePosition = position.coerceIn(0, adapter.itemCount - 1)
        layoutManager.scrollToPositionWithOffset(safePosition, 0)
    }
}



fun View.fadeShow(duration: Long = 150L) {
    // 避免残影：如果在播放动画，先取消再开始新的
    animate().cancel()
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
    // Alpha is forced to 0 before animating, so the fade always starts from fully transparent even
    // if the view was already visible.
    alpha = 0f
    animate().alpha(1f).setDuration(duration).withLayer().start()
}


fun View.fadeHide(toGone: Boolean = false, duration: Long = 150L) {
    animate().cancel()
    // A view that is not currently visible skips the animation and is switched straight to the
    // requested hidden state with alpha 0.
    if (visibility != View.VISIBLE) {
        visibility = if (toGone) View.GONE else View.INVISIBLE
        alpha = 0f
        return
    }
    animate()
            .alpha(0f)
            .setDuration(duration)
            .withLayer()
            .withEndAction {
                // The end action runs only when the animation ends normally, so a fadeShow that
                // cancels this fade leaves the view visible instead of hiding it.
                visibility = if (toGone) View.GONE else View.INVISIBLE
            }
            .start()
}

/**
 * 简化版：根据 first/last position 与传入的 targetPos 判断位置（ABOVE / INSIDE / BELOW）
 *
 * 使用前提：
 * - RecyclerView 使用的是 LinearLayoutManager（适用于垂直列表）
 * - Adapter 的 item 的 position 与 adapter.getItemId... 等无关，仅以 position 为基准
 *
 * 使用示例：
 * val state = recyclerView.getPositionState(4)
 */
fun RecyclerView.getPositionState(targetPos: Int): PositionState {
    // Without a LinearLayoutManager, or when no item is visible, the result defaults to ABOVE.
    val lm = layoutManager as? LinearLayoutManager ?: return PositionState.ABOVE
    // These positions include partly visible items, so INSIDE means at least partly on screen.
    val first = lm.findFirstVisibleItemPosition()
    val last = lm.findLastVisibleItemPosition()
    if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
        return PositionState.ABOVE
    }
    // With items 3 to 8 visible, target 2 gives ABOVE, 5 gives INSIDE and 9 gives BELOW.
    return when {
        targetPos < first -> PositionState.ABOVE
        targetPos > last -> PositionState.BELOW
        else -> PositionState.INSIDE
    }
}

/**
 * 支持多种 LayoutManager 的安全滚动
 */
fun RecyclerView.scrollToPositionFullySafe(position: Int, offset: Int = 0) {
    // 基础校验
    if (adapter == null || position < 0 || adapter!!.itemCount <= position) {
        return
    }

    // A list without a layout manager cannot scroll, so nothing is done.
    val manager = layoutManager ?: return

    // While detached from its window the scroll is deferred with post, to run once the view's
    // message queue processes it.
    if (!this.isAttachedToWindow) {
        post { tryScrollToPosition(manager, position, offset, this) }
    } else {
        tryScrollToPosition(manager, position, offset, this)
    }
}

private fun tryScrollToPosition(
        manager: RecyclerView.LayoutManager,
        position: Int,
        offset: Int,
        view: RecyclerView
) {
    // The first branch also catches GridLayoutManager, since it is a subclass of
    // LinearLayoutManager; offset is the pixel distance from the list's start edge.
    when (manager) {
        is LinearLayoutManager -> {
            try {
                manager.scrollToPositionWithOffset(position, offset)
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from the scroll is answered by posting the same
                // attempt again, with nothing limiting how often it retries.
                view.post { tryScrollToPosition(manager, position, offset, view) }
            }
        }

        is GridLayoutManager -> {
            try {
                manager.scrollToPositionWithOffset(position, offset)
            } catch (e: IllegalArgumentException) {
                view.post { tryScrollToPosition(manager, position, offset, view) }
            }
        }

        else -> {
            try {
                // Layout managers without an offset API fall back to a smooth scroll, and offset
                // is ignored.
                view.smoothScrollToPosition(position)
            } catch (e: IllegalArgumentException) {
                view.post { tryScrollToPosition(manager, position, offset, view) }
            }
        }
    }
}

fun TextView.decodeIfUrlEncoded(input: String) {
    // Every '+' becomes a space before any decoding, so an encoded plus written as %2B still
    // survives as '+', while a literal '+' in plain text is also turned into a space.
    var result = input.replace("+", " ") // URL空格可能是 + 或 %20

    // 检查是否包含URL编码特征
    if (result.contains(Regex("%[0-9A-Fa-f]{2}"))) {
        try {
            // Decoding runs only when a %XX sequence exists; "a+b%20c" becomes "a b c", and on a
            // decoding error the text keeps only the '+' replacement.
            result = URLDecoder.decode(result, "UTF-8")
        } catch (_: Exception) {}
    }

    // 设置解码后的文本，decode
    text = result
}


/**
 * 去除多余小数位，有值则保留最多2位，全为0保留1位
 */
private fun cleanDecimal(value: Double): String {
    // stripTrailingZeros leaves scale 0 for whole numbers, so 512.0 gives "512.0" while 1.5 has
    // scale 1 and gives "1.50".
    val bd = BigDecimal(value.toString()).stripTrailingZeros()
    return if (bd.scale() == 0) {
        String.format(Locale.US, "%.1f", value) // 全为0，只保留1位小数
    } else {
        String.format(Locale.US, "%.2f", value) // 有小数，最多保留2位
    }
}

fun TextView.setFileSize(sizeInKB: Double, suffix: String) {
    val result = when {
        // Units step by 1024: 512 KB stays "512.0 KB", 2048 KB becomes "2.0 MB", and the suffix is
        // appended after a space.
        sizeInKB < 1024 -> cleanDecimal(sizeInKB) + " KB"
        sizeInKB < 1024 * 1024 -> cleanDecimal(sizeInKB / 1024) + " MB"
        else -> cleanDecimal(sizeInKB / (1024 * 1024)) + " GB"
    }

    text = "$result $suffix"
}


fun TextView.setFileText(sizeInKB: Double) {
    val format: (Double) -> String = { kb ->
        when {
            // Unlike setFileSize this always shows two decimals, for example 1536 KB gives "1.50
            // MB".
            kb < 1024 -> String.format(Locale.US, "%.2f KB", kb)
            kb < 1024 * 1024 -> String.format(Locale.US, "%.2f MB", kb / 1024)
            else -> String.format(Locale.US, "%.2f GB", kb / (1024 * 1024))
        }
    }
    text = format(sizeInKB)
}


fun TextView.setTimeText( millisUntilFinished: Int){
    // The value is split as a count of seconds; 0 clears the text and 3725 shows "01:02:05".
    if (millisUntilFinished == 0){
        text = ""
        return
    }
    // 计算保存结束后小时，分钟，秒
    val hours = millisUntilFinished / 3600
    val minutes = (millisUntilFinished % 3600) / 60 // 距离结束后分钟
    val seconds = millisUntilFinished % 60    // 距离结束后秒
    text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

fun TextView.setAudioTime(secondsTotal: Int, showHour: Boolean) {
    // With showHour false the hours are dropped entirely rather than folded into minutes, so 3725
    // shows "02:05" and not "62:05".
    val hours = secondsTotal / 3600
    val minutes = (secondsTotal % 3600) / 60
    val seconds = secondsTotal % 60

    text = if (showHour) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

fun Long.formatMs(): String {
    // Works on milliseconds truncated to whole seconds; 3_725_000 gives "01:02:05" while 125_000
    // has no hours and gives "02:05".
    val totalSeconds = this / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        "%02d:%02d:%02d".format(hours, minutes, seconds)
    } else {
        "%02d:%02d".format(minutes, seconds)
    }
}


fun Int?.toStudyTimeText(): String {
    // Null, zero and negative inputs all report "1秒" rather than an empty string.
    val totalSeconds = this ?: 0
    if (totalSeconds <= 0) {
        return "1秒"
    }

    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    val sb = StringBuilder()

    // With hours present a missing minute is filled with "0分" only when seconds follow: 3605 gives
    // "1小时0分5秒" while 3600 gives just "1小时".
    if (hours > 0) {
        sb.append("${hours}小时")
        // 小时后面处理分钟和秒
        if (minutes > 0) {
            sb.append("${minutes}分")
        } else if (seconds > 0) {
            // 有秒但无分钟，补0分
            sb.append("0分")
        }
        if (seconds > 0) {
            sb.append("${seconds}秒")
        }
    } else {
        // 小时为0时显示分钟
        if (minutes > 0) {
            // Below one hour zero parts are omitted, so 65 gives "1分5秒" and 120 gives "2分".
            sb.append("${minutes}分")
        }
        if (seconds > 0) {
            sb.append("${seconds}秒")
        }
    }

    return sb.toString()
}

/**
 * 判断字符串是否以英文字母或英文引号开头
 */
fun String.startsWithEnglishOrQuote(): Boolean {
    // Leading whitespace is ignored; only ASCII letters and the straight double quote count, so an
    // empty or blank string returns false.
    val trimmed = this.trimStart()
    val firstChar = trimmed.firstOrNull() ?: return false
    return firstChar in 'a'..'z' ||
            firstChar in 'A'..'Z' ||
            firstChar == '"'
}
fun TextView.setLocalTimeText(timeInSeconds:Int?){
    // Null, zero and negative values show "0秒"; unlike toStudyTimeText there is no "0分" filler, so
    // 3605 shows "1小时5秒".
    if (timeInSeconds == null || timeInSeconds <= 0) {
        this.text = "0秒"
        return
    }
    val hours = timeInSeconds / 3600
    val minutes = (timeInSeconds % 3600) / 60
    val seconds = timeInSeconds % 60

    val sb = StringBuilder()

    if (hours > 0) sb.append("${hours}小时")
    if (minutes > 0) sb.append("${minutes}分")
    // Seconds are written when non-zero, or when nothing else was written, so the text is never
    // empty.
    if (seconds > 0 || sb.isEmpty()) sb.append("${seconds}秒")

    this.text = sb.toString()
}

fun ViewPager.initialWithListener(
    manager: FragmentManager, 
    fragments: ArrayList<Fragment>,
    listener: (Int) -> Unit = {}
) {
    // The state adapter destroys offscreen fragments and keeps their saved state; with this
    // behavior only the current page reaches RESUMED while the others stop at STARTED.
    val mPagerAdapter = object : FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    adapter = mPagerAdapter
    
    // Only page selection is forwarded; scroll offsets and scroll state changes are ignored.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        
        override fun onPageSelected(position: Int) {
            listener(position)
        }
        
        override fun onPageScrollStateChanged(state: Int) {}
    })
}

fun ViewPager.initial(
    manager: FragmentManager, 
    fragments: ArrayList<Fragment>
) {
    // Unlike initialWithListener this uses FragmentPagerAdapter, which keeps visited fragments in
    // the manager, and registers no page listener.
    val mPagerAdapter = object : FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }
    adapter = mPagerAdapter
}


fun ViewPager.addPageChange(
    listener: (Int) -> Unit = {}
) {
    // Can be combined with initial to add selection callbacks; every call adds another listener.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            listener(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    })
}

fun View.applyShadow(
    radius : Float = 8f,
    shadowSize : Float = 8f,
    shadowColor: Int = R.color.white
) {
    // radius and shadowSize are dp values converted by dp2px, while shadowColor is a color
    // resource id resolved through ContextCompat.
    val shadowUtil = ShadowUtil.Config()
        .setShadowSize(dp2px(shadowSize))
        .setShadowRadius(dp2px(radius))
        .setShadowColor(ContextCompat.getColor(context,shadowColor))
    ShadowUtil.apply(this,shadowUtil)
}


// 设置按钮状态
fun View.setBtnEnabled(isAble : Boolean){
    isEnabled = isAble
    // A disabled view is drawn at half opacity so the disabled state is visible.
    alpha = if (isAble) 1f else 0.5f
}
fun View.setRoundedBackground(
    @ColorInt color: Int,
    cornerDp: Float = 12f // 默认圆角大小 12dp
) {
    // The corner radius is converted from dp for the current display, for example 12 dp at density
    // 3 gives 36 px; the new drawable replaces any existing background.
    val cornerPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        cornerDp,
        resources.displayMetrics
    )
    val shape = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        cornerRadius = cornerPx
    }
    background = shape
}

fun TextView.setBackendFormattedText(text: String?) {
    if (text.isNullOrEmpty()) {
        this.text = ""
        return
    }

    // 转义 HTML 特殊字符，防止 < > & 被解析成标签
    val safeHtml = text.lines().joinToString("<br>") { Html.escapeHtml(it) }

    // 包装成 <pre> 保留后端原始格式
    val finalHtml = "<pre>$safeHtml</pre>"

    // Each line is HTML-escaped before joining with <br>, so characters such as < and & appear
    // literally, line breaks survive, and the whole text sits inside a <pre> block.
    this.text = Html.fromHtml(finalHtml, Html.FROM_HTML_MODE_LEGACY)
}

fun View.toCroppedBitmapWithHeightLimit(
    minHeightDp: Float = 150f,
    maxHeightDp: Float = 235f,
    cornerRadiusDp: Int = 0,
    bgColor: Int = Color.TRANSPARENT,
    cornerFillColor: Int = Color.WHITE,   // 圆角外角区域填充色
    bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    cropGravity: CropGravity = CropGravity.TOP, // 超出 max 时裁剪位置
    maxOutWidthPx: Int? = null,               // ✅ 可选：限制最终导出的最大宽度（px）
    enforceMinHeight: Boolean = true          // ✅ 小于 min 时是否拉伸到 min（true 更稳定；false 保持原高度）
): Bitmap {
    // View.draw and the view's size are read here, so the call is rejected off the main thread.
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "toCroppedBitmapWithHeightLimit must be called on the main thread"
    }

    val w = width
    val h = height
    // Before layout width and height are 0, so the call fails instead of producing an empty
    // bitmap.
    if (w <= 0 || h <= 0) {
        throw IllegalStateException("View has no size. Call this after layout (post/doOnLayout).")
    }

    val dm = resources.displayMetrics
    // Rounds dp to the nearest pixel and never returns less than 1; at density 3, 150 dp gives 450
    // px and 235 dp gives 705 px.
    fun dpToPx(dp: Float) = (dp * dm.density + 0.5f).toInt().coerceAtLeast(1)

    val minPx = dpToPx(minHeightDp)
    // maxPx is raised to minPx when needed, so the height range is never inverted.
    val maxPx = dpToPx(maxHeightDp).coerceAtLeast(minPx)

    // 1) 原始渲染（全尺寸）
    val full = Bitmap.createBitmap(w, h, bitmapConfig)
    val fullCanvas = Canvas(full)
    // With a transparent bgColor nothing is drawn beneath the view, so transparent areas of the
    // view stay transparent in the bitmap.
    if (bgColor != Color.TRANSPARENT) fullCanvas.drawColor(bgColor)
    draw(fullCanvas)

    // 2) 决定目标高度
    val targetH = when {
        // With the bounds 450 to 705, a 1000 px view is cut to 705, a 300 px view is raised to 450
        // when enforceMinHeight is set, and any height in between is kept.
        h > maxPx -> maxPx
        h < minPx && enforceMinHeight -> minPx
        else -> h
    }.coerceAtLeast(1)

    // 3) 源裁剪区域（处理 Y 轴裁剪）
    val srcTop = when (cropGravity) {
        CropGravity.TOP -> 0
        // CENTER removes equal parts from top and bottom, for example (1000 - 705) / 2 = 147 px
        // from the top; the clamp covers the stretch case where targetH exceeds h.
        CropGravity.CENTER -> ((h - targetH) / 2).coerceAtLeast(0)
        CropGravity.BOTTOM -> (h - targetH).coerceAtLeast(0)
    }
    // When targetH is larger than h, the clamp cuts the source to the real height, so a 300 px
    // view gives a 300 px source that is then stretched to 450 px.
    val srcRect = Rect(0, srcTop, w, srcTop + targetH).finalSrcRectSafe(w, h)

    // 4) 生成“内容层”
    val content: Bitmap = if (maxOutWidthPx != null && w > maxOutWidthPx) {
        // 4.1 先裁剪，再缩放
        val scale = maxOutWidthPx.toFloat() / w
        // For a 1080 px wide view with maxOutWidthPx 540 the scale is 0.5, so a 705 px target
        // becomes 540 by 352 px.
        val outW = maxOutWidthPx.coerceAtLeast(1)
        val outH = (targetH * scale).toInt().coerceAtLeast(1)

        // 裁剪到 targetH
        val cropped = Bitmap.createBitmap(full, srcRect.left, srcRect.top, srcRect.width().coerceAtLeast(1), srcRect.height().coerceAtLeast(1))
        // The full-size render is released as soon as the crop is taken, keeping at most two large
        // bitmaps alive at once.
        full.recycle()

        val scaled = Bitmap.createScaledBitmap(cropped, outW, outH, true)
        if (!cropped.isRecycled) cropped.recycle()
        scaled
    } else {
        // 4.2 仅按原宽度裁剪
        val cropped = Bitmap.createBitmap(w, targetH, bitmapConfig)
        val c = Canvas(cropped)
        if (bgColor != Color.TRANSPARENT) c.drawColor(bgColor)
        // Drawing srcRect into the targetH-tall rectangle scales vertically when the source is
        // shorter than the target, which is how the minimum height is enforced in this branch.
        c.drawBitmap(full, srcRect, Rect(0, 0, w, targetH), Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        full.recycle()
        cropped
    }

    // 5) 最后用“内容层”做圆角遮罩
    val finalBitmap = content.drawRoundedResultStable(
        outW = content.width,
        outH = content.height,
        cornerPx = minOf(cornerRadiusDp.toFloat(), minOf(content.width, content.height) / 2f),
        bgColor = bgColor,
        cornerFillColor = cornerFillColor,
        config = bitmapConfig
    )

    // The intermediate content bitmap is released, and the caller owns the returned bitmap; the
    // corner radius was first capped at half the smaller side, so at most a full semicircle.
    if (!content.isRecycled) content.recycle()

    return finalBitmap
}

fun View.dynamicDetailWithHeightLimit(
        minHeightDp: Int = resources.getDimensionPixelSize(R.dimen.dp_150),
        maxHeightDp: Int = resources.getDimensionPixelSize(R.dimen.dp_235),
        cornerRadiusDp: Int = 0,
        bgColor: Int = Color.TRANSPARENT,  // 内容背景：透明（用于裁剪）
        cornerFillColor: Int = Color.WHITE,   // 圆角外角区域填充色
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
        cropGravity: CropGravity = CropGravity.TOP, // 超出 max 时裁剪位置
        maxOutWidthPx: Int? = null,               // ✅ 可选：限制最终导出的最大宽度（px）
        enforceMinHeight: Boolean = true          // ✅ 小于 min 时是否拉伸到 min（true 更稳定；false 保持原高度）
): Bitmap {
    // 必须在主线程执行（View.draw）
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "toCroppedBitmapWithHeightLimit must be called on the main thread"
    }
    val w = width
    val h = height
    if (w <= 0 || h <= 0) {
        throw IllegalStateException("View has no size. Call this after layout (post/doOnLayout).")
    }

    // minHeightDp and maxHeightDp default to getDimensionPixelSize results, so both are treated as
    // pixels here without any further density conversion.
    val maxPx = maxHeightDp.coerceAtLeast(minHeightDp)

    // 2) 决定目标高度
    val targetH = when {
        // Here the target height is chosen before the render, with the same rules as
        // toCroppedBitmapWithHeightLimit.
        h > maxPx -> maxPx
        h < minHeightDp && enforceMinHeight -> minHeightDp
        else -> h
    }.coerceAtLeast(1)

    // 1) 原始渲染（全尺寸）
    val full = Bitmap.createBitmap(w, h, bitmapConfig)
    val fullCanvas = Canvas(full)
    if (bgColor != Color.TRANSPARENT) fullCanvas.drawColor(bgColor)
    draw(fullCanvas)

    // 3) 源裁剪区域（处理 Y 轴裁剪）
    val srcTop = when (cropGravity) {
        CropGravity.TOP -> 0
        CropGravity.CENTER -> ((h - targetH) / 2).coerceAtLeast(0)
        CropGravity.BOTTOM -> (h - targetH).coerceAtLeast(0)
    }
    // Cropping, optional width scaling and corner masking from here on repeat the steps of
    // toCroppedBitmapWithHeightLimit.
    val srcRect = Rect(0, srcTop, w, srcTop + targetH).finalSrcRectSafe(w, h)

    // 4) 生成“内容层”
    val content: Bitmap = if (maxOutWidthPx != null && w > maxOutWidthPx) {
        // 4.1 先裁剪，再缩放
        val scale = maxOutWidthPx.toFloat() / w
        val outW = maxOutWidthPx.coerceAtLeast(1)
        val outH = (targetH * scale).toInt().coerceAtLeast(1)

        // 裁剪到 targetH
        val cropped = Bitmap.createBitmap(full, srcRect.left, srcRect.top, srcRect.width().coerceAtLeast(1), srcRect.height().coerceAtLeast(1))
        full.recycle()

        val scaled = Bitmap.createScaledBitmap(cropped, outW, outH, true)
        if (!cropped.isRecycled) cropped.recycle()
        scaled
    } else {
        // 4.2 仅按原宽度裁剪
        val cropped = Bitmap.createBitmap(w, targetH, bitmapConfig)
        val c = Canvas(cropped)
        if (bgColor != Color.TRANSPARENT) c.drawColor(bgColor)
        c.drawBitmap(full, srcRect, Rect(0, 0, w, targetH), Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        full.recycle()
        cropped
    }

    // 5) 最后用“内容层”做圆角遮罩
    val finalBitmap = content.drawRoundedResultStable(
        outW = content.width,
        outH = content.height,
        cornerPx = minOf(cornerRadiusDp.toFloat(), minOf(content.width, content.height) / 2f),
        bgColor = bgColor,
        cornerFillColor = cornerFillColor,
        config = bitmapConfig
    )

    if (!content.isRecycled) content.recycle()

    return finalBitmap
}


// 确保裁剪矩形安全（防越界）
private fun Rect.finalSrcRectSafe(w: Int, h: Int): Rect {
    // Each edge is clamped into the bitmap and right and bottom never fall below left and top, so
    // width and height are never negative; for example Rect(0, 0, w, 450) on a 300 px tall bitmap
    // becomes Rect(0, 0, w, 300).
    val left = left.coerceIn(0, w)
    val top = top.coerceIn(0, h)
    val right = right.coerceIn(left, w)
    val bottom = bottom.coerceIn(top, h)
    return Rect(left, top, right, bottom)
}

// 圆角矩形先铺底 + srcIn 裁剪
private fun Bitmap.drawRoundedResultStable(outW: Int, outH: Int,
                                           cornerPx: Float,
                                           bgColor: Int,           // 内容背景色（TRANSPARENT 或颜色）
                                           cornerFillColor: Int,   // 圆角外角颜色
                                           config: Bitmap.Config): Bitmap {
    // Builds a new bitmap and leaves the receiver untouched; the caller decides when to recycle
    // the source.
    val output = Bitmap.createBitmap(outW, outH, config)
    val c = Canvas(output)
    val rect = RectF(0f, 0f, outW.toFloat(), outH.toFloat())

    // 1) 先给“最终图”铺底（外角颜色）
    c.drawColor(if (bgColor != Color.TRANSPARENT) bgColor else cornerFillColor)

    // 2) 圆角裁剪：saveLayer + SRC_IN
    val r = cornerPx.coerceIn(0f, minOf(outW, outH) / 2f)
    // The radius is clamped to the range from 0 to half the smaller side; with no radius the
    // content is drawn over the base fill and returned at once.
    if (r <= 0f) {
        // 不需要圆角：直接把内容画上去即可
        c.drawBitmap(this, 0f, 0f, null)
        return output
    }

    // An offscreen layer is needed so SRC_IN combines only with the rounded mask and not with the
    // base fill already on the canvas.
    val layer = c.saveLayer(rect, null)

    // 先画一个“圆角形状”的 alpha 层（黑色遮罩即可，srcIn 忽略它颜色）
    val shadowP = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
    }
    c.drawRoundRect(rect, r, r, shadowP)

    // srcIn 绘制内容：SRC = content, DST = 圆角 alpha
    val srcInP = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    // SRC_IN keeps content pixels only where the mask has alpha, so the corners outside the
    // rounded rectangle stay empty in the layer.
    c.drawBitmap(this, 0f, 0f, srcInP)
    srcInP.xfermode = null

    // Restoring composites the layer over the base fill, so the corners show bgColor or
    // cornerFillColor and transparent content pixels let that fill show through.
    c.restoreToCount(layer)
    return output
}

fun View.toBitmap(cornerRadiusDp: Float = 0f): Bitmap {
    // There is no main-thread check here, unlike the other exporters.
    if (this.width == 0 || this.height == 0) {
        throw IllegalStateException("View has no size. Call this after layout.")
    }

    // 普通导出（无圆角）
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)

    // With no radius the plain render is returned directly.
    if (cornerRadiusDp <= 0f) return bitmap

    // 带圆角导出（直角→圆角）
    val density = resources.displayMetrics.density
    // The radius is given in dp and converted with the display density, for example 8 dp at
    // density 3 gives 24 px.
    val radiusPx = cornerRadiusDp * density

    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas2 = Canvas(output)
    val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
    }

    // 画圆角形
    canvas2.drawRoundRect(rect, radiusPx, radiusPx, paint)

    // 用 SRC_IN 模式保留原图交集
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    // No background is drawn on the output, so the area outside the rounded corners is fully
    // transparent.
    canvas2.drawBitmap(bitmap, 0f, 0f, paint)
    paint.xfermode = null

    return output
}


fun View.toScaledBitmapWithHeightLimit(
    minHeightDp: Float = 150f,
    maxHeightDp: Float = 235f,
    cornerRadiusDp: Float = 16f,
    bgColor: Int = Color.WHITE,
    bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
): Bitmap {
    // Same preconditions as the cropping exporters: main thread and a view that has been laid out.
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "toScaledBitmapWithHeightLimit must be called on the main thread"
    }
    if (width <= 0 || height <= 0) {
        throw IllegalStateException("View has no size. Call this after layout (post/doOnLayout).")
    }

    val displayMetrics = resources.displayMetrics
    fun dp(v: Float) = (v * displayMetrics.density + 0.5f).toInt().coerceAtLeast(1)

    // dp converts with rounding and a minimum of 1, and maxPx is raised to minPx so the range is
    // valid.
    val minPx = dp(minHeightDp).coerceAtLeast(1)
    val maxPx = dp(maxHeightDp).coerceAtLeast(minPx)
    val radiusPx = cornerRadiusDp * displayMetrics.density

    // 1) 原始渲染
    val originW = width
    val originH = height
    var full = Bitmap.createBitmap(originW, originH, bitmapConfig)
    val canvas1 = Canvas(full)
    draw(canvas1)

    // 2) 缩放比例
    val scale = when {
        // 高度小于 minLimit 时，放大到 minLimit
        originH < minPx -> minPx.toFloat() / originH

        // 超过 maxLimit 时，强制到 maxLimit（可能缩小）
        originH > maxPx -> maxPx.toFloat() / originH

        else -> 1f
    }
    // Width scales by the same factor as height, keeping the aspect ratio: with min 450 px, a 600
    // by 300 view scales by 1.5 to 900 by 450.
    val targetW = (originW * scale).toInt().coerceAtLeast(1)
    // The height is clamped into the range again to absorb the float truncation, for example a
    // value that would truncate to 449 is pushed back to 450.
    val targetH = (originH * scale).toInt().coerceIn(minPx, maxPx)

    // A new bitmap is drawn only when scaling is needed; the unscaled render is otherwise used
    // directly.
    if (scale != 1f) {
        val scaled = Bitmap.createBitmap(targetW, targetH, bitmapConfig)
        val c = Canvas(scaled)
        val p = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        c.drawBitmap(full, Rect(0, 0, originW, originH), Rect(0, 0, targetW, targetH), p)
        full.recycle()
        full = scaled
    }

    // 3) 圆角裁剪（r <= min/2）
    val r = minOf(radiusPx, minOf(targetW, targetH) / 2f)
    val output = Bitmap.createBitmap(targetW, targetH, bitmapConfig)
    val canvas2 = Canvas(output)
    val rectF = RectF(0f, 0f, targetW.toFloat(), targetH.toFloat())

    // 底色与 save 导出一致
    val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bgColor
        style = Paint.Style.FILL
    }
    // The rounded background in bgColor is drawn first so transparent parts of the view show this
    // color inside the corners.
    canvas2.drawRoundRect(rectF, r, r, bgPaint)

    val path = Path().apply { addRoundRect(rectF, r, r, Path.Direction.CW) }
    canvas2.save()
    // Clipping to the same rounded path keeps the content inside the corners; outside them the
    // output stays transparent.
    canvas2.clipPath(path)
    canvas2.drawBitmap(full, 0f, 0f, null)
    canvas2.restore()

    // full is either the original render or its scaled copy at this point, and the earlier one was
    // already recycled when it was replaced.
    full.recycle()
    return output
}


fun View.toBitmapHighQuality(
        scaleFactor: Float = 2f,             // 放大倍数，2f = 2x
        bgColor: Int = Color.WHITE,          // 背景色，Color.TRANSPARENT 可用于透明背景
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
): Bitmap {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        throw IllegalStateException("toBitmapHighQuality must be called on the main thread")
    }
    if (this.width <= 0 || this.height <= 0) {
        throw IllegalStateException("View has no size. Call this after layout.")
    }

    // Factors below 1 are raised to 1, so the bitmap is never smaller than the view; a 360 by 200
    // view at 2x gives 720 by 400 px.
    val scale = scaleFactor.coerceAtLeast(1f)
    val bitmapWidth = (this.width * scale).toInt().coerceAtLeast(1)
    val bitmapHeight = (this.height * scale).toInt().coerceAtLeast(1)

    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, bitmapConfig)
    val canvas = Canvas(bitmap)

    // 背景填充
    canvas.drawColor(bgColor)

    // 先缩放坐标系，再渲染 View
    canvas.scale(scale, scale)
    // The background is filled before scaling so it covers the whole bitmap; the view then draws
    // into the scaled coordinate system at the higher resolution.
    this.draw(canvas)

    return bitmap
}



/**
 * 数量文本格式化（万为单位）
 */
fun Double.formatCountText(): String {
    // NaN and infinity give "0", and negative numbers are clamped to 0 before formatting.
    if (this.isNaN() || this.isInfinite()) return "0"
    var num = this.coerceAtLeast(0.0)

    // The digit count of the integer part chooses the format: 5 digits show two decimals in 万, 6
    // show one, 7 show none, and 8 or more show a fixed cap.
    val numLength = num.toLong().toString().length

    return when {
        // 小于 1万：原样返回，去掉末尾多余 0/小数点
        num < 10_000 -> {
            // 12.50 gives "12.5" and 9999.0 gives "9999", since trailing zeros and a bare decimal
            // point are removed.
            BigDecimal.valueOf(num).stripTrailingZeros().toPlainString()
        }

        // 1万级别：例如 12345 -> (1.23)万  (向下取整)
        numLength == 5 -> {
            // Truncation instead of rounding: 12345 gives 1.23 → "1.23万", 19999 gives "1.99万" and
            // 20000 gives "2万".
            val v = BigDecimal(num).divide(BigDecimal(10000), 2, RoundingMode.DOWN)
            v.stripTrailingZeros().toPlainString() + "万"
        }

        // 10万级别：例如 123456 -> (12.3)万 (向下取整)
        numLength == 6 -> {
            // 123456 gives 12.3 → "12.3万"; 200000 strips to "20万".
            val v = BigDecimal(num).divide(BigDecimal(10000), 1, RoundingMode.DOWN)
            v.stripTrailingZeros().toPlainString() + "万"
        }

        // 100万级别：例如 1234567 -> (123)万 (向下取整)
        numLength == 7 -> {
            // 1234567 gives "123万"; from 10,000,000 up the fixed "999万+" is returned.
            val v = BigDecimal(num).divide(BigDecimal(10000), 0, RoundingMode.DOWN)
            v.toPlainString() + "万"
        }

        // >=1000万
        else -> "999万+"
    }
}

/**
 *  竞赛
 */
fun TextView.setCompeteHtmlWithBg(htmlRaw: String?) {
    // 1. 空值或占位 <p><br></p> → 直接置空（隐藏逻辑也交给调用方）
    if (htmlRaw.isNullOrBlank() || htmlRaw == "<p><br></p>") {
        // Null, blank and the exact placeholder "<p><br></p>" all clear the text.
        text = ""
        return
    }

    // 2. 统一处理 HTML 和转义字符
    val htmlUnescaped = TextUtils.unescapeIfNeeded(htmlRaw)

    // The unescaped HTML is first run through the background-span builder in TextUtils.
    val result = TextUtils.buildBgSpannableFromHtml(htmlUnescaped)

    // The builder's result is used only when it produced background spans; otherwise the HTML is
    // parsed with the standard legacy mode.
    text = if (result.hasBgSpan) {
        result.builder
    } else {
        HtmlCompat.fromHtml(htmlUnescaped, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}


/**
 * - scaleH / scaleW 是缩放
 * - < 0 则取 0
 */
fun View.setLayoutLayoutParams(
        top: Int = 0,
        bottom: Int = 0,
        left: Int = 0,
        right: Int = 0,
        scaleH: Float = 1f,  // 高度缩放
        scaleW: Float = 1f   // 宽度缩放
) {
    // 拿 LayoutParams
    val lp = layoutParams

    // 只对 MarginLayoutParams 生效
    if (lp !is ViewGroup.MarginLayoutParams) return

    // Vertical margins scale by scaleH and horizontal ones by scaleW, rounding to the nearest
    // pixel: top 10 with scaleH 1.25 gives 12.5, rounded to 13; negative results become 0.
    val t = (top * scaleH).roundToInt().coerceAtLeast(0)
    val b = (bottom * scaleH).roundToInt().coerceAtLeast(0)
    val l = (left * scaleW).roundToInt().coerceAtLeast(0)
    val r = (right * scaleW).roundToInt().coerceAtLeast(0)

    // 为了减少布局触发次数，做差异化判断
    var hasChanged = false

    // leftMargin and rightMargin are set directly, not start and end, so the result does not
    // mirror in right-to-left layouts.
    if (lp.topMargin != t) {
        lp.topMargin = t
        hasChanged = true
    }
    if (lp.bottomMargin != b) {
        lp.bottomMargin = b
        hasChanged = true
    }
    if (lp.leftMargin != l) {
        lp.leftMargin = l
        hasChanged = true
    }
    if (lp.rightMargin != r) {
        lp.rightMargin = r
        hasChanged = true
    }

    // Layout is requested only when at least one margin actually changed, so repeated calls with
    // the same values cost nothing.
    if (hasChanged) {
        layoutParams = lp
        requestLayout()
    }
}


fun String.wrapHtml(): String {
    // The receiver is inserted into the body as is, without escaping; images are widened by 24 px
    // with negative margins so they span the body's 12 px side padding.
    return """
        <html>
        <head>
            <meta name="viewport"
                  content="width=device-width, initial-scale=1.0, maximum-scale=1.0">
            <style>
                body {
                    margin: 0;
                    padding: 0 12px;
                    font-size: 16px;
                    line-height: 1.6;
                    overflow-wrap: break-word;
                    overflow-x: hidden; 
                }

               img {
                max-width: 100vw; 
                height: auto;
                margin: 0 -12px; 
                width: calc(100% + 24px); 
               }

                video, audio {
                    max-width: 100%;
                    outline: none;
                }
            </style>
        </head>
        <body>
            $this
        </body>
        </html>
    """.trimIndent()
}
