/*
 * Builds a two-column wheel picker for a duration: the left column offers 0–1 hours and the right
 * column 1–59 minutes, and each column is a vertical RecyclerView with a LinearSnapHelper. While a
 * column scrolls, its children are scaled and faded by their distance from the center. When a
 * column goes idle, it is snapped, the centered adapter position becomes the selected index, and
 * totalMinutes goes to onTotalMinutesSettled. setTotalMinutes works the other way: it turns
 * minutes into indices, marks them selected and scrolls both columns there. The shared
 * suppressCallback flag decides whether these settles reach the callback, and centering padding is
 * applied once, after both lists have a height.
 */
package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import kotlin.math.abs

class HourMinuteWheelPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // =========================
    // 可配置区域
    // =========================

    /** 小时：0~1；分钟：1~59 */
    private val hours = (0..1).map { "${it}小时" }
    /**
     * Index i shows i+1 minutes, so selectedMinuteIndex is offset by one wherever it becomes a
     * value.
     */
    private val minutes = (1..59).map { "${it}分钟" }

    // =========================
    // 尺寸控制（关键参数）
    // =========================

    /** 每个 item 的像素高度（dimens dp_34） */
    private val itemHeightPx: Int by lazy {
        // Resolved on first use; it is only used to size the centering padding.
        resources.getDimensionPixelSize(R.dimen.dp_34)
    }

    // =========================
    // 距离效果参数
    // =========================

    private val minScale = 0.90f
    /**
     * A child at the center gets the max values and a child half the list height away gets the min
     * values, with linear interpolation in between.
     */
    private val maxScale = 1.12f

    private val minAlpha = 0.55f
    private val maxAlpha = 1.0f

    // =========================
    // 状态
    // =========================
    private var paddingApplied = false
    /**
     * These are adapter positions into hours and minutes, and every public getter derives its
     * value from them.
     */
    private var selectedHourIndex = 0
    private var selectedMinuteIndex = 0

    /** 是否存在“外部初始化值”（非默认） */
    private var hasExternalInitValue = false


    /** 滚动稳定后回调：最终分钟数 */
    var onTotalMinutesSettled: ((totalMinutes: Int) -> Unit)? = null

    private val rvHour: RecyclerView
    private val rvMinute: RecyclerView

    private val hourLM = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    private val minuteLM = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    private val hourSnap = LinearSnapHelper()
    private val minuteSnap = LinearSnapHelper()

    private val hourAdapter = WheelAdapter()
    private val minuteAdapter = WheelAdapter()

    /**
     * Starts true, so the first layout and snaps during construction report nothing; the init post
     * and setTotalMinutes clear it.
     */
    private var suppressCallback = true

    init {
        inflate(context, R.layout.view_hour_minute_wheel_picker, this)

        rvHour = findViewById(R.id.rvHour)
        rvMinute = findViewById(R.id.rvMinute)

        // setupRv must run before submit, because it installs onItemClick and the adapter copies
        // that lambda into each holder when the holder is created.
        setupRv(rvHour, hourLM, hourSnap, hourAdapter)
        setupRv(rvMinute, minuteLM, minuteSnap, minuteAdapter)

        hourAdapter.submit(hours)
        minuteAdapter.submit(minutes)

        rvHour.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs on every scroll frame, including programmatic smoothScrollBy from
            // snapToCenter, so the scale effect follows every movement.
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) = applyDistanceEffect(rvHour)

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // snapToCenter may start a correction scroll that ends in another IDLE; on that
                // pass the distance is 0, so the chain stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    applyCenterPaddingIfNeeded()
                    snapToCenter(rvHour, hourLM, hourSnap)
                    applyDistanceEffect(rvHour)

                    // If there is no snap view or it has no adapter position, the selection is
                    // left unchanged.
                    val centerIdx = getCenterIndex(rvHour, hourLM, hourSnap) ?: return
                    // dispatch is true even when the index did not change, so every settle reports
                    // unless suppressed.
                    setSelectedHour(centerIdx, dispatch = true)
                }
            }
        })

        rvMinute.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) = applyDistanceEffect(rvMinute)

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    applyCenterPaddingIfNeeded()
                    snapToCenter(rvMinute, minuteLM, minuteSnap)
                    applyDistanceEffect(rvMinute)

                    val centerIdx = getCenterIndex(rvMinute, minuteLM, minuteSnap) ?: return
                    setSelectedMinute(centerIdx, dispatch = true)
                }
            }
        })

        // init 后做“第一次对齐”
        post {
            // Posted so it runs after the first layout; if a height is still 0, padding waits for
            // a later call.
            applyCenterPaddingIfNeeded()
            // setTotalMinutes sets the flag synchronously, so a value set before this post runs is
            // not reset to index 0.
            if (!hasExternalInitValue) {
                suppressCallback = true
                setSelectedHour(0, dispatch = false)
                setSelectedMinute(0, dispatch = false)

                // 先把底层位置拉回 0
                scrollToIndex(rvHour, hourLM, hourSnap, 0, smooth = false)
                scrollToIndex(rvMinute, minuteLM, minuteSnap, 0, smooth = false)
            }
            // 再 snap 一次并刷新距离效果
            snapToCenter(rvHour, hourLM, hourSnap)
            snapToCenter(rvMinute, minuteLM, minuteSnap)
            applyDistanceEffect(rvHour)
            applyDistanceEffect(rvMinute)

            // From here on, idle settles from user scrolling reach the callback.
            suppressCallback = false
        }
    }

    /** 外部设置初始值/更新值：用“分钟数” */
    fun setTotalMinutes(totalMinutes: Int, smooth: Boolean = true, notify: Boolean = false) {
        // This is set before posting, so a pending init post sees it and skips its reset to zero.
        hasExternalInitValue = true

        post {
            // Example: 75 gives h=1, mRaw=15, mIdx=14, and totalMinutes reads back 60+15=75; 0 or
            // a negative value becomes 1, which gives h=0 and mIdx=0.
            val safe = totalMinutes
                .coerceIn(1, 60 + 59)           // 1~119
            val h = (safe / 60).coerceIn(0, 1)  // 小时
            val mRaw = (safe % 60).coerceIn(1, 59) // 分钟(1~59)
            val mIdx = mRaw - 1                 // 映射到 index(0~58)

            // With notify=false, the idle settles caused by the scroll below stay silent.
            suppressCallback = !notify

            // 外部赋值前也要确保 padding 已应用
            applyCenterPaddingIfNeeded()

            // ✅ 先更新索引选中态
            setSelectedHour(h, dispatch = false)
            setSelectedMinute(mIdx, dispatch = false)

            // ✅ 再滚到目标，滚动结束后会走 onScrollStateChanged(IDLE) 里的 snap
            scrollToIndex(rvHour, hourLM, hourSnap, h, smooth)
            scrollToIndex(rvMinute, minuteLM, minuteSnap, mIdx, smooth)

            // notify=true 且 smooth=false：立即补一次 snap + 回调
            if (notify && !smooth) {
                post {
                    snapToCenter(rvHour, hourLM, hourSnap)
                    snapToCenter(rvMinute, minuteLM, minuteSnap)
                    applyDistanceEffect(rvHour)
                    applyDistanceEffect(rvMinute)
                    dispatchSettled()
                }
            }

            // ✅ 放在滚动后恢复回调
            postDelayed({ suppressCallback = false }, if (smooth) 450L else 0L)
        }
    }

    /** 最终输出：当前“分钟数” */
    val totalMinutes: Int
        get() = selectedHourIndex * 60 + (selectedMinuteIndex + 1)

    /** 当前选中的小时（0-1） */
    val hour: Int
        get() = selectedHourIndex

    /** 当前选中的分钟（1-59） */
    val minute: Int
        get() = selectedMinuteIndex + 1

    // =========================
    // 内部实现
    // =========================

    private fun setupRv(
        rv: RecyclerView,
        lm: LinearLayoutManager,
        snap: LinearSnapHelper,
        adapter: WheelAdapter
    ) {
        rv.layoutManager = lm
        rv.adapter = adapter
        // With no animator, the payload notifyItemChanged calls recolor rows in place without a
        // change animation.
        rv.itemAnimator = null
        rv.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // Rows must draw inside the padding above and below the center slot, or the wheel would
        // show only one item.
        rv.clipToPadding = false

        snap.attachToRecyclerView(rv)

        // 点 item 也能滚到中央
        adapter.onItemClick = { pos ->
            scrollToIndex(rv, lm, snap, pos, smooth = true)
        }
    }

    /** 上下 padding 决定“可居中滚动的区域” */
    private fun applyCenterPadding(rv: RecyclerView, itemHeightPx: Int) {
        // Example: a height of 200 and an item of 40 give a padding of 80, so item 0 spans 80–120
        // and its center sits at 100, the list center.
        val pad = ((rv.height - itemHeightPx) / 2).coerceAtLeast(0)
        rv.setPadding(rv.paddingLeft, pad, rv.paddingRight, pad)
    }

    private fun applyCenterPaddingIfNeeded() {
        if (paddingApplied) return
        // Before layout, a height is 0; the flag stays false so a later call retries.
        if (rvHour.height <= 0 || rvMinute.height <= 0) return
        applyCenterPadding(rvHour, itemHeightPx)
        applyCenterPadding(rvMinute, itemHeightPx)
        paddingApplied = true
    }

    private fun scrollToIndex(
        rv: RecyclerView,
        lm: LinearLayoutManager,
        snap: LinearSnapHelper,
        index: Int,
        smooth: Boolean
    ) {
        // Both adapters are filled in init, so maxIndex is at least 0 here.
        val maxIndex = (rv.adapter?.itemCount ?: 1) - 1
        val target = index.coerceIn(0, maxIndex)

        // ✅ 下一帧确保 padding 已应用
        post { applyCenterPaddingIfNeeded() }

        if (smooth) {
            // smooth 是异步的：先发起滚动，稍后再 snap 到真正 snap view
            rv.smoothScrollToPosition(target)

            // 两次 post：让 recycler 滚动动画至少推进一两帧
            rv.post {
                // Two posts let the smooth scroll advance a frame or two before the snap
                // correction measures its distance.
                rv.post {
                    snapToCenter(rv, lm, snap)
                }
            }
        } else {
            // 非 smooth：直接定位 + 再 snap（保证居中）
            lm.scrollToPositionWithOffset(target, 0)

            // 下一帧再 snap
            rv.post {
                snapToCenter(rv, lm, snap)
            }
        }
    }


    private fun snapToCenter(
        rv: RecyclerView,
        lm: LinearLayoutManager,
        snap: LinearSnapHelper
    ) {
        // LinearSnapHelper picks the child whose center is nearest the list center.
        val snapView = snap.findSnapView(lm) ?: return
        val dist = snap.calculateDistanceToFinalSnap(lm, snapView) ?: return
        // dist[1] is the vertical offset; when it is 0, the child is already centered and no
        // scroll starts.
        if (dist[1] != 0) rv.smoothScrollBy(0, dist[1])
    }

    private fun getCenterIndex(
        rv: RecyclerView,
        lm: LinearLayoutManager,
        snap: LinearSnapHelper
    ): Int? {
        val snapView = snap.findSnapView(lm) ?: return null
        // Converts the chosen child view into its adapter index.
        val pos = rv.getChildAdapterPosition(snapView)
        return pos.takeIf { it != RecyclerView.NO_POSITION }
    }

    private fun setSelectedHour(idx: Int, dispatch: Boolean) {
        // The index is clamped to the list, so out-of-range values from callers select the first
        // or last row.
        val newIdx = idx.coerceIn(0, hours.lastIndex)
        if (newIdx == selectedHourIndex) {
            if (dispatch) dispatchSettled()
            return
        }
        val old = selectedHourIndex
        selectedHourIndex = newIdx
        // Only the old and new rows are rebound, through the selection payload.
        hourAdapter.setSelected(newIdx, old)
        if (dispatch) dispatchSettled()
    }

    private fun setSelectedMinute(idx: Int, dispatch: Boolean) {
        val newIdx = idx.coerceIn(0, minutes.lastIndex)
        if (newIdx == selectedMinuteIndex) {
            // Same rule as for hours: an unchanged index still dispatches when asked.
            if (dispatch) dispatchSettled()
            return
        }
        val old = selectedMinuteIndex
        selectedMinuteIndex = newIdx
        minuteAdapter.setSelected(newIdx, old)
        if (dispatch) dispatchSettled()
    }

    private fun dispatchSettled() {
        if (suppressCallback) return
        // Example: hour index 1 and minute index 14 give 1*60+15=75.
        onTotalMinutesSettled?.invoke(totalMinutes)
    }

    /** 按子项到中心的距离调整缩放和透明度 */
    private fun applyDistanceEffect(rv: RecyclerView) {
        val h = rv.height
        if (h <= 0) return

        val centerY = h / 2f
        // Half the height is the distance at which effects reach their minimum; coerceAtLeast
        // guards against division by 0.
        val maxDist = (h / 2f).coerceAtLeast(1f)

        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i) ?: continue
            val childCenterY = (child.top + child.bottom) / 2f
            val dist = abs(childCenterY - centerY)
            // Example: a height of 200 and a child center at 150 give k=0.5, so scale 1.01 and
            // alpha 0.775.
            val k = (dist / maxDist).coerceIn(0f, 1f)

            val s = lerp(maxScale, minScale, k)
            val a = lerp(maxAlpha, minAlpha, k)

            child.scaleX = s
            child.scaleY = s
            child.alpha = a
        }
    }

    /**
     * t=0 returns a and t=1 returns b.
     */
    private fun lerp(a: Float, b: Float, t: Float) = a + (b - a) * t

    // =========================
    // Adapter
    // =========================

    private class WheelAdapter : RecyclerView.Adapter<WheelAdapter.VH>() {

        private val data = mutableListOf<String>()
        /**
         * submit resets this to 0, matching the outer indices, which also start at 0.
         */
        private var selectedPos = 0

        var onItemClick: ((pos: Int) -> Unit)? = null

        companion object {
            private const val PAYLOAD_SEL = "payload_sel"
        }

        fun submit(list: List<String>) {
            data.clear()
            data.addAll(list)
            selectedPos = 0
            // A full rebind, because the whole list is replaced.
            notifyDataSetChanged()
        }

        fun setSelected(newPos: Int, oldPos: Int) {
            // oldPos comes from the caller's own index, which is kept in step with selectedPos.
            if (newPos == selectedPos) return
            selectedPos = newPos

            if (oldPos in data.indices) notifyItemChanged(oldPos, PAYLOAD_SEL)
            if (newPos in data.indices) notifyItemChanged(newPos, PAYLOAD_SEL)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wheel_text, parent, false)
            // The click lambda is captured per holder at creation, so later reassignment of
            // onItemClick does not reach existing holders.
            return VH(v, onItemClick)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(data[position], position == selectedPos)
        }

        override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
            // The selection payload only recolors the row and skips rebinding its text.
            if (payloads.contains(PAYLOAD_SEL)) {
                holder.applySelected(position == selectedPos)
                return
            }
            // Without the payload, the base implementation falls back to the full bind above.
            super.onBindViewHolder(holder, position, payloads)
        }

        override fun getItemCount(): Int = data.size

        class VH(itemView: View, onClick: ((Int) -> Unit)?) : RecyclerView.ViewHolder(itemView) {
            private val tv: TextView = itemView.findViewById(R.id.tv)

            init {
                itemView.setOnClickListener {
                    // The position is read at click time, so recycled holders report their current
                    // row; NO_POSITION, during removal or rebinding, is ignored.
                    val p = bindingAdapterPosition
                    if (p != RecyclerView.NO_POSITION) onClick?.invoke(p)
                }
            }

            fun bind(text: String, selected: Boolean) {
                tv.text = text
                applySelected(selected)
            }

            fun applySelected(selected: Boolean) {
                // Selected and unselected rows differ only in text color.
                tv.setTextColor(if (selected) 0xD9000000.toInt() else 0x59000000)
            }
        }
    }
}
