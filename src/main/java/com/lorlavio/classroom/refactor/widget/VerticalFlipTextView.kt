/*
 * Shows a list of strings one at a time in a single-line slot, rotating them on a timer with a
 * vertical slide and reporting taps with the shown text and its index. setItems cleans the list
 * and shows the starting item without animation. start then posts a self-repeating ticker on a
 * main-thread handler that advances the shared index and swaps text with animation. stop and
 * window detach remove the ticker. makeView reads the styling properties whenever the factory
 * builds a child, so later changes to them do not restyle children already built.
 */
package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import kotlin.math.max

/**
 * 轮播区域的 View：
 * - 上下翻页（TextSwitcher + 纵向平移动画）。
 * - 点击事件跳转（调用方可通过 [setOnItemClickListener] 自行实现跳转逻辑）。
 *
 * 用法（示例）：
 * ```xml
 * <com.lorlavio.classroom.refactor.widget.VerticalFlipTextView
 *     android:id="@+id/verticalFlipTextView"
 *     android:layout_width="match_parent"
 *     android:layout_height="40dp" />
 * ```
 */
class VerticalFlipTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : TextSwitcher(context, attrs), ViewSwitcher.ViewFactory {

  private val mainHandler = Handler(Looper.getMainLooper())

  private var items: List<String> = emptyList()
  private var index: Int = 0
  private var running: Boolean = false

  var intervalMs: Long = 2500L
    set(value) {
      // Values below 300 are raised to 300, so setting 100 gives a 300 ms interval.
      field = max(300L, value)
    }

  var animDurationMs: Long = 450L
    set(value) {
      field = max(120L, value)
      // The animations keep the duration they were built with, so they are rebuilt for a new value
      // to take effect.
      updateAnimations()
    }

  var autoStart: Boolean = true
  /**
   * A click arriving sooner than this after the last accepted click is ignored.
   */
  var clickThrottleMs: Long = 600L

  /** 文本字号（sp），默认 12。 */
  var textSizeSp: Float = 12f

  /** 文本颜色（不设置则沿用 TextView 默认样式）。 */
  @ColorInt
  var textColor: Int? = null

  /** hint 颜色（不设置则沿用 TextView 默认样式）。 */
  @ColorInt
  var hintTextColor: Int? = null

  /** 起始侧图标 drawable（可选）。 */
  @DrawableRes
  var startDrawableRes: Int? = null

  /** 图标与文本间距（px）。 */
  var drawablePaddingPx: Int = 0

  /** View 内容区左内边距（px）。 */
  var contentPaddingStartPx: Int = 0

  private var lastClickTs: Long = 0L
  private var onItemClick: ((text: String, index: Int) -> Unit)? = null

  private val ticker = object : Runnable {
    override fun run() {
      // Checking running first ends the loop if stop ran while this run was already dispatched.
      if (!running) return
      showNextInternal()
      // Each run posts the next one, so the loop lasts until stop removes the pending post.
      mainHandler.postDelayed(this, intervalMs)
    }
  }

  init {
    setFactory(this)
    updateAnimations()

    isClickable = true
    isFocusable = true
    setOnClickListener {
      val now = SystemClock.uptimeMillis()
      // With lastClickTs 1000 and now 1400, 400 < 600, so the click is dropped and lastClickTs
      // stays 1000.
      if (now - lastClickTs < clickThrottleMs) return@setOnClickListener
      lastClickTs = now

      val text = getCurrentText() ?: return@setOnClickListener
      onItemClick?.invoke(text, index)
    }

    // 初次展示
    setCurrentText("")
  }

  override fun makeView(): TextView {
    return TextView(context).apply {
      layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
      )
      gravity = Gravity.CENTER_VERTICAL or Gravity.START
      maxLines = 1
      ellipsize = TextUtils.TruncateAt.END
      includeFontPadding = false
      setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
      textColor?.let { setTextColor(it) }
      hintTextColor?.let { setHintTextColor(it) }
      // Only the start padding is replaced; the other three sides keep their current values.
      this.setPadding(contentPaddingStartPx, this.paddingTop, this.paddingRight, this.paddingBottom)
      startDrawableRes?.let {
        setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0)
        compoundDrawablePadding = drawablePaddingPx
      }
    }
  }

  /**
   * Builds new animation objects on each call and installs them on the switcher.
   */
  private fun updateAnimations() {
    // 纵向翻页：下一条从下方推上来，上一条从上方滑出
    val slideInFromBottom = TranslateAnimation(
      Animation.RELATIVE_TO_SELF, 0f,
      Animation.RELATIVE_TO_SELF, 0f,
      Animation.RELATIVE_TO_SELF, 1f,
      Animation.RELATIVE_TO_SELF, 0f,
    ).apply {
      duration = animDurationMs
      interpolator = DecelerateInterpolator()
    }

    val slideOutToTop = TranslateAnimation(
      Animation.RELATIVE_TO_SELF, 0f,
      Animation.RELATIVE_TO_SELF, 0f,
      Animation.RELATIVE_TO_SELF, 0f,
      Animation.RELATIVE_TO_SELF, -1f,
    ).apply {
      duration = animDurationMs
      interpolator = AccelerateInterpolator()
    }

    setInAnimation(slideInFromBottom)
    setOutAnimation(slideOutToTop)
  }

  /**
   * 设置轮播内容。
   * @param startImmediately 是否立即开始轮播（默认按 autoStart）。
   * @param startIndex 初始展示的索引。
   */
  fun setItems(
    list: List<String>,
    startImmediately: Boolean = autoStart,
    startIndex: Int = 0,
  ) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      // Off the main thread, the call is re-posted and returns at once, so the items are applied
      // later.
      mainHandler.post { setItems(list, startImmediately, startIndex) }
      return
    }

    stop()
    // Entries are trimmed and blank ones dropped, so startIndex and reported indexes refer to the
    // cleaned list: [" a ", "", "b"] becomes ["a", "b"].
    items = list.map { it.trim() }.filter { it.isNotEmpty() }

    if (items.isEmpty()) {
      index = 0
      setCurrentText("")
      contentDescription = ""
      return
    }

    // An out-of-range start is clamped: startIndex 9 with 3 items shows item 2, and -1 shows item
    // 0.
    index = startIndex.coerceIn(0, items.lastIndex)
    val first = items[index]
    setCurrentText(first)
    contentDescription = first

    // A single item is shown but never rotated.
    if (startImmediately && items.size > 1) start()
  }

  /**
   * 点击跳转回调：你可以在此处根据 text / index 决定跳转目标。
   */
  fun setOnItemClickListener(listener: ((text: String, index: Int) -> Unit)?) {
    onItemClick = listener
  }

  fun start() {
    if (running) return
    if (items.size <= 1) return
    running = true
    // Removing any pending ticker first keeps only one post in the queue.
    mainHandler.removeCallbacks(ticker)
    mainHandler.postDelayed(ticker, intervalMs)
  }

  fun stop() {
    running = false
    mainHandler.removeCallbacks(ticker)
  }

  fun isRunning(): Boolean = running

  fun getCurrentText(): String? {
    val v = currentView as? TextView ?: return null
    return v.text?.toString()
  }

  private fun showNextInternal() {
    if (items.isEmpty()) return
    // Wraps to the start: at index 2 of 3 items the next index is 0.
    index = (index + 1) % items.size
    val next = items[index]
    // setText animates the change, unlike setCurrentText used by setItems.
    setText(next)
    contentDescription = next
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Restarts rotation after reattachment, because detaching always stops it.
    if (autoStart && items.size > 1) start()
  }

  override fun onDetachedFromWindow() {
    // Pending ticker posts are removed so the handler stops driving a view that has left the
    // window.
    stop()
    super.onDetachedFromWindow()
  }
}
