/*
 * Smooth scroller for a RecyclerView that aligns the target item's start edge with the list's
 * start on both axes. It scales both the per-pixel speed and its own duration curve by
 * scrollSpeedFactor, so a factor below 1 makes scrolls quicker. The scroll direction comes from a
 * LinearLayoutManager.
 */
package unnamed

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(
    context: Context,
    private val scrollSpeedFactor: Float = 0.5f  // 速度因子，默认 0.5
) : LinearSmoothScroller(context) {

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        // 获取 LayoutManager
        val layoutManager = layoutManager

        // 如果是 LinearLayoutManager，计算滚动方向
        if (layoutManager is LinearLayoutManager) {
            return layoutManager.computeScrollVectorForPosition(targetPosition)
        }

        // Layout managers other than LinearLayoutManager get no direction vector.
        return null
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // 原始速度因子乘以自定义速度因子
        return super.calculateSpeedPerPixel(displayMetrics) * scrollSpeedFactor
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        // 根据滚动距离计算滚动时间
        val time = if (dx > 10000) {
            (dx * 0.03).toInt()  // 对于很长的距离，使用更短的时间
        } else if (dx < 1000) {
            // Before scaling by scrollSpeedFactor, distances under 1000 px take 300 ms; 5000 px takes
            // 250 ms; 20000 px takes 600 ms.
            300  // 对于短距离，使用较长的时间
        } else {
            (dx * 0.03).toInt() + 100  // 其它情况使用适中的时间
        }
        // With the default 0.5, the 300 ms short-distance case becomes 150 ms and 20000 px becomes
        // 300 ms.
        return (time * scrollSpeedFactor).toInt()
    }

    override fun getHorizontalSnapPreference(): Int {
        // SNAP_TO_START aligns the target's start edge with the parent's start edge rather than
        // the nearest edge.
        return SNAP_TO_START
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
