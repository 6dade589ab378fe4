/*
 * Computes the window's safe-area insets and the anchor view's size in density-independent pixels,
 * then pushes them into a WebView page as CSS custom properties and JavaScript globals. The
 * overloads taking a view or an activity measure first and then delegate to the four-argument
 * inject. The inject method with explicit insets and no size passes a 0x0 overlay. That 0x0
 * overlay leaves the overlay variables out of the script.
 */
package com.lorlavio.classroom.refactor.utils

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.comparisons.maxOf
import kotlin.ranges.coerceAtLeast

object WebViewSafeAreaInsetsInjector {
    data class InsetsDp(val top: Int, val bottom: Int, val left: Int, val right: Int)
    data class OverlaySizeDp(val width: Int, val height: Int)

    /**
     * Falls back to the measured size when the view has not been laid out and its width or height
     * is 0. Pixels are divided by density and truncated, so 1080px at density 2.75 gives 392dp.
     */
    fun resolveOverlaySizeDp(anchor: View): OverlaySizeDp {
        val density = anchor.resources.displayMetrics.density
        if (density <= 0f) return OverlaySizeDp(width = 0, height = 0)

        val rawWidth = anchor.width.takeIf { it > 0 } ?: anchor.measuredWidth
        val rawHeight = anchor.height.takeIf { it > 0 } ?: anchor.measuredHeight
        val widthDp = (rawWidth / density).toInt().coerceAtLeast(0)
        val heightDp = (rawHeight / density).toInt().coerceAtLeast(0)
        return OverlaySizeDp(width = widthDp, height = heightDp)
    }

    fun resolveInsetsDp(anchor: View): InsetsDp {
        // Root insets are null while the view is not attached to a window, so every edge reports 0
        // in that case.
        val root = ViewCompat.getRootWindowInsets(anchor) ?: return InsetsDp(0, 0, 0, 0)
        val density = anchor.resources.displayMetrics.density
        if (density <= 0f) return InsetsDp(0, 0, 0, 0)

        val systemBars = root.getInsets(WindowInsetsCompat.Type.systemBars())
        val cutout = root.getInsets(WindowInsetsCompat.Type.displayCutout())
        val navigationBars = root.getInsets(WindowInsetsCompat.Type.navigationBars())
        val statusBars = root.getInsets(WindowInsetsCompat.Type.statusBars())

        // Each edge keeps the largest of the inset types, so a 120px cutout beats an 80px status
        // bar on top, which gives 40dp at density 3.
        val left = maxOf(systemBars.left, cutout.left, navigationBars.left)
        val right = maxOf(systemBars.right, cutout.right, navigationBars.right)
        val top = maxOf(systemBars.top, cutout.top, navigationBars.top, statusBars.top)
        val bottom = maxOf(systemBars.bottom, cutout.bottom, navigationBars.bottom)

        // The conversion truncates toward zero, so 100px at density 3 becomes 33dp and not 34.
        return InsetsDp(
            top = (top / density).toInt(),
            bottom = (bottom / density).toInt(),
            left = (left / density).toInt(),
            right = (right / density).toInt()
        )
    }

    fun inject(webView: WebView, anchor: View) {
        inject(webView, resolveInsetsDp(anchor), resolveOverlaySizeDp(anchor))
    }

    fun inject(webView: WebView, activity: Activity) {
        inject(webView, activity.window.decorView)
    }

    fun inject(webView: WebView, insets: InsetsDp) {
        inject(webView, insets, OverlaySizeDp(width = 0, height = 0))
    }

    /**
     * Overlay sizes of 0 or below are dropped from the inline properties and the stylesheet. The
     * window.__viOverlaySize object is written only when both width and height are positive.
     */
    fun inject(webView: WebView, insets: InsetsDp, overlaySize: OverlaySizeDp) {
        val overlayWidth = overlaySize.width.coerceAtLeast(0)
        val overlayHeight = overlaySize.height.coerceAtLeast(0)
        val overlayWidthValue = overlayWidth.takeIf { it > 0 }?.let { "${it}px" } ?: ""
        val overlayHeightValue = overlayHeight.takeIf { it > 0 }?.let { "${it}px" } ?: ""
        val overlayWidthVar = overlayWidth.takeIf { it > 0 }?.let {
            "root.style.setProperty('--vi-overlay-width', '$overlayWidthValue');"
        } ?: ""
        val overlayHeightVar = overlayHeight.takeIf { it > 0 }?.let {
            "root.style.setProperty('--vi-overlay-height', '$overlayHeightValue');"
        } ?: ""
        val overlaySizeVar = if (overlayWidth > 0 && overlayHeight > 0) {
            "window.__viOverlaySize = { width: $overlayWidth, height: $overlayHeight };"
        } else {
            ""
        }
        val overlayCssVars = buildString {
            if (overlayWidth > 0) append(" --vi-overlay-width: ${overlayWidth}px;")
            if (overlayHeight > 0) append(" --vi-overlay-height: ${overlayHeight}px;")
        }
        // The values go both to inline properties on the root element and to a style element found
        // by id. Repeated calls reuse that one element instead of adding more. A page callback
        // that throws is caught and logged, so the safeareainsetschange event is still dispatched.
        val js = """
            (function() {
                var root = document.documentElement;
                if (!root) { return; }
                root.style.setProperty('--safe-area-inset-top', '${insets.top}px');
                root.style.setProperty('--safe-area-inset-bottom', '${insets.bottom}px');
                root.style.setProperty('--safe-area-inset-left', '${insets.left}px');
                root.style.setProperty('--safe-area-inset-right', '${insets.right}px');
                $overlayWidthVar
                $overlayHeightVar
                $overlaySizeVar
                var style = document.getElementById('safe-area-inset-vars');
                if (!style) {
                    style = document.createElement('style');
                    style.id = 'safe-area-inset-vars';
                    document.head.appendChild(style);
                }
                style.textContent = ':root { --safe-area-inset-top: ${insets.top}px; --safe-area-inset-bottom: ${insets.bottom}px; --safe-area-inset-left: ${insets.left}px; --safe-area-inset-right: ${insets.right}px;$overlayCssVars }';
                window.__safeAreaInsets = { top: ${insets.top}, bottom: ${insets.bottom}, left: ${insets.left}, right: ${insets.right} };
                if (typeof window.onSafeAreaInsetsChange === 'function') {
                    try { window.onSafeAreaInsetsChange(window.__safeAreaInsets); } catch (e) { console.error(e); }
                }
                window.dispatchEvent(new CustomEvent('safeareainsetschange', { detail: window.__safeAreaInsets }));
            })();
        """.trimIndent()
        // The script runs inside the page, and its return value is ignored because no result
        // callback is given.
        webView.evaluateJavascript(js, null)
    }
}
