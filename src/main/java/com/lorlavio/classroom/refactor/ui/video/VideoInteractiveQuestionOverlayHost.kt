/*
 * Keeps one WebView and its JS bridge inside the overlay container, and prepareWebView must be
 * called first. warmup and presentWhenReady load pages, and show runs once both a present request
 * and the page's ready report have arrived, in either order. dismissOverlay hides the page without
 * unloading it, and destroy releases everything.
 */
package com.lorlavio.classroom.refactor.ui.video

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper
import com.lorlavio.classroom.refactor.utils.VideoLearnProgressCache.CloseReason

/**
 * 视频互动题浮层：the WebView over the video that shows an interactive question page. A page is
 * loaded ahead of time (warmup) or on demand, and the overlay is shown once the page reports
 * viPageReady through the JS bridge; the page's closePage call closes it.
 */
class VideoInteractiveQuestionOverlayHost(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val overlayContainer: FrameLayout
) {
    /** Whether the overlay was shown for the page currently being presented. */
    var didDisplayOverlayForCurrentLoad = false
        /**
         * Reset by each present request and set by show, so callers can tell whether their last
         * request reached the screen.
         */
        private set

    private var webView: WebView? = null
    private var bridge: H5BridgeHelper? = null
    private var onClose: (CloseReason) -> Unit = {}
    private var onLoadFailed: () -> Unit = {}
    /**
     * loadedUrl is the last url passed to load, and pageReady is cleared on every load.
     * presentRequested stays true from presentWhenReady until show, dismissOverlay or destroy.
     */
    private var loadedUrl: String? = null
    private var pageReady = false
    private var presentRequested = false

    fun prepareWebView() {
        // Later calls return here, so the WebView and bridge are built only once until destroy.
        if (webView != null) return
        val view = WebView(activity)
        overlayContainer.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        overlayContainer.visibility = View.GONE
        webView = view
        bridge = H5BridgeHelper.Builder()
            .setContext(activity)
            .setWebView(view)
            .setCallback(object : H5BridgeHelper.BridgeCallback {
                override fun onCall(method: String, params: String, callbackId: String) {}

                override fun onClosePage(params: String, callbackId: String) {
                    // Posting runs onClose on the container's UI thread, with the CLOSED reason.
                    overlayContainer.post { onClose(CloseReason.CLOSED) }
                }
            })
            .build()
    }

    fun setOnClose(listener: (CloseReason) -> Unit) {
        onClose = listener
    }

    fun setOnLoadFailed(listener: () -> Unit) {
        onLoadFailed = listener
    }

    fun isOverlayVisible(): Boolean = overlayContainer.visibility == View.VISIBLE

    /** Loads the page in the hidden WebView so that presenting it later is quick. */
    fun warmup(url: String) {
        if (url == loadedUrl) return
        load(url)
    }

    fun cancelWarmup(clearCarousel: Boolean) {
        // A visible or pending overlay keeps its page. With clearCarousel false, the call changes
        // nothing.
        if (isOverlayVisible() || presentRequested) return
        if (clearCarousel) {
            webView?.loadUrl("about:blank")
            loadedUrl = null
            pageReady = false
        }
    }

    /** Shows the page at [url]: at once when it is loaded and ready, else when it reports ready. */
    fun presentWhenReady(url: String, forceReload: Boolean) {
        // Without prepareWebView there is no WebView to load into, so the failure callback fires
        // at once.
        if (webView == null) {
            onLoadFailed()
            return
        }
        didDisplayOverlayForCurrentLoad = false
        presentRequested = true
        // For example, after warmup(u) and its ready report, presentWhenReady(u, false) skips the
        // reload and shows at once. With forceReload true, load clears pageReady, so showing waits
        // for the next report.
        if (forceReload || url != loadedUrl) {
            load(url)
        }
        if (pageReady) show()
    }

    fun onViPageReadyFromBridge() {
        overlayContainer.post {
            pageReady = true
            if (presentRequested) show()
        }
    }

    fun dismissOverlay() {
        presentRequested = false
        overlayContainer.visibility = View.GONE
    }

    fun onPause() {
        webView?.onPause()
    }

    fun onResume() {
        webView?.onResume()
    }

    fun destroy() {
        presentRequested = false
        // The bridge is told first, then the WebView is removed from the container before it is
        // destroyed.
        bridge?.onWebViewDestroyed()
        bridge = null
        webView?.let {
            overlayContainer.removeView(it)
            it.destroy()
        }
        webView = null
        loadedUrl = null
        pageReady = false
    }

    private fun load(url: String) {
        loadedUrl = url
        pageReady = false
        webView?.loadUrl(url)
    }

    private fun show() {
        presentRequested = false
        overlayContainer.visibility = View.VISIBLE
        overlayContainer.bringToFront()
        didDisplayOverlayForCurrentLoad = true
    }
}
