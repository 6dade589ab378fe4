/*
 * Reads the root window insets of the activity's decor view and turns them into a plain
 * left/top/right/bottom record. get merges system bars with gesture areas, while getBarsOnly
 * covers the status bar, navigation bar and display cutout, which FloatManager uses for placement
 * and clamping. Both return all zeros when no insets are available.
 */
package com.lorlavio.classroom.refactor.utils.float_

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.LogUtils
import kotlin.math.max

/**
 * 安全区助手
 * - 提供获得安全区边距的方法
 * - 确保内容在可视区域内
 */
object SafeAreaHelper {
    // 安全区边距
    data class Insets(val left: Int, val top: Int, val right: Int, val bottom: Int)
    // 获得安全区边距(系统栏位 + 手势区域)
    fun get(activity: Activity): Insets {
        val decorView = activity.window.decorView
        /**
         * This is null while the decor view is not attached to a window, and zero insets then let
         * callers use the full display metrics.
         */
        val wi = ViewCompat.getRootWindowInsets(decorView)
            ?: return Insets(0, 0, 0, 0)
        val sys = wi.getInsets(WindowInsetsCompat.Type.systemBars())
        val gest = wi.getInsets(WindowInsetsCompat.Type.systemGestures())
        LogUtils.d("SafeAreaHelper", "systemBars: $sys, gestures: $gest")
        /**
         * Takes the larger value on each side, so a 126px bottom bar and a 150px gesture area give
         * a bottom of 150.
         */
        return Insets(
            left = max(sys.left, gest.left),
            top = max(sys.top, gest.top),
            right = max(sys.right, gest.right),
            bottom = max(sys.bottom, gest.bottom)
        )
    }

    // 获得系统栏位安全区边距
    fun getBarsOnly(activity: Activity): Insets {
        val decorView = activity.window.decorView
        val wi = ViewCompat.getRootWindowInsets(decorView)
            ?: return Insets(0, 0, 0, 0)
        LogUtils.d("SafeAreaHelper", "wi: $wi")
        // Combining the type masks returns one inset per side that covers all three areas, and
        // unlike get, gesture areas are not included.
        val barsAndCutout = wi.getInsets(
            WindowInsetsCompat.Type.statusBars()
                    or WindowInsetsCompat.Type.navigationBars()
                    or WindowInsetsCompat.Type.displayCutout()
        )
        return Insets(
            barsAndCutout.left,
            barsAndCutout.top,
            barsAndCutout.right,
            barsAndCutout.bottom
        )
    }
}
