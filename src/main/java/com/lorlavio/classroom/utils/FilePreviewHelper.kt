/*
 * Shows a file inside container. A URL beginning with http is first loaded through the Google Docs
 * viewer in a reused WebView. Anything else, or a web load whose main frame fails, is opened with
 * the X5 TbsReaderView. A single XPopup loading dialog spans both paths: showLoading builds it
 * only from an Activity context, and each success or failure path calls dismissLoading. View work
 * runs on the main thread through lifecycleScope, and release stops the reader, destroys the
 * WebView and clears the container.
 */
package com.lorlavio.classroom.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.lifecycle.LifecycleCoroutineScope

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.tencent.smtt.sdk.TbsReaderView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 文件预览：网络地址先用 Google Docs 预览，失败或本地文件用 X5 打开
 */
class FilePreviewHelper(
    private val context: Context,
    private val container: ViewGroup,
    private val lifecycleScope: androidx.lifecycle.LifecycleCoroutineScope
) {
    /**
     * Created on the first http preview and reused afterwards; release destroys it and clears the
     * field.
     */
    private var webView: WebView? = null
    private var readerView: TbsReaderView? = null
    /**
     * Non-null only while a dialog built by showLoading has not yet been dismissed.
     */
    private var loadingDialog: LoadingPopupView? = null

    fun preview(fileUrl: String) {
        showLoading()
        // Any string that does not start with http, in any case, is treated as a local path; the
        // check also admits https.
        if (!fileUrl.startsWith("http", ignoreCase = true)) {
            openWithTbs(fileUrl)
            return
        }

        if (webView == null) {
            webView = WebView(context).apply { setupWebView(this) }
        }
        // The whole source URL is percent-encoded so that its own query string stays inside the
        // url parameter.
        val gUrl = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(fileUrl)

        webView?.apply {
            webChromeClient = object : WebChromeClient() {}
            webViewClient = object : WebViewClient() {
                // A fresh client is set on each preview call, so this flag starts false for every
                // load.
                private var failed = false

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    showLoading()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // onPageFinished can still fire after a main-frame error; the flag keeps the
                    // dialog up so the X5 fallback dismisses it instead.
                    if (!failed) dismissLoading()
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    // Errors from subresources are ignored; only a failed main document triggers
                    // the fallback.
                    if (request?.isForMainFrame == true) {
                        failed = true
                        Log.w("FilePreviewHelper", "Google Docs 加载失败：${error?.description}")
                        // 切回主线程打开 X5
                        lifecycleScope.launch(Dispatchers.Main.immediate) {
                            openWithTbs(fileUrl)
                        }
                    }
                }
            }

            container.removeAllViews()
            container.addView(this)
            loadUrl(gUrl)
        }
    }


    private fun setupWebView(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled       = true
            domStorageEnabled       = true
            allowFileAccess         = true
            builtInZoomControls     = true
            displayZoomControls     = false
            loadWithOverviewMode    = true
            useWideViewPort         = true
            mixedContentMode        = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }

    /** X5 打开 */
    fun openWithTbs(filePath: String) {
        lifecycleScope.launch(Dispatchers.Main.immediate){
            try {
                container.removeAllViews()
                readerView?.onStop()
                readerView = null

                // 在主线程里再建 TbsReaderView
                readerView = TbsReaderView(context) { _, _, _ -> }.also {
                    container.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }

                // The 200 ms pause suspends the coroutine after the reader is attached, so the
                // main thread is not blocked while waiting.
                delay(200)

                val bundle = Bundle().apply {
                    putString("filePath",  filePath)
                    // X5 receives the file path, and the app cache directory as its temporary
                    // path, under these keys.
                    putString("tempPath",  context.cacheDir.absolutePath)
                }
                val type = getFileType(filePath)
                // preOpen decides from the extension whether X5 can show this type; any result
                // other than true leads to the toast below.
                if (readerView?.preOpen(type, false) == true) {
                    readerView?.openFile(bundle)
                    dismissLoading()
                    Log.d("FilePreviewHelper", "X5 打开成功：$type")
                    return@launch
                }
                dismissLoading()
                Toast.makeText(context, "无法用 X5 打开该文件类型", Toast.LENGTH_SHORT).show()
            }catch (e: Exception) {
                dismissLoading()
                Log.e("FilePreviewHelper", "X5 打开失败: ${e.message}",e)
                Toast.makeText(context, "文件预览失败", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Drops any query string, then takes the text after the last dot: report.PDF?v=2 gives pdf,
     * and a name without a dot gives an empty string.
     */
    private fun getFileType(path: String): String =
        path.substringBefore("?").substringAfterLast('.', "").lowercase()

    /** 释放资源 */
    fun release() {
        // The reader is stopped before the views are removed, and the dialog is dismissed last so
        // no spinner outlives the preview.
        readerView?.onStop()
        readerView = null
        webView?.destroy()
        webView = null
        container.removeAllViews()
        dismissLoading()
    }

    // ---------- Loading ----------
    private fun showLoading() {
        // Returns early while a dialog is showing, so the second showLoading call from
        // onPageStarted adds nothing.
        if (loadingDialog != null && loadingDialog?.isShow == true) return

        // Without an Activity context no dialog is built, and dismissLoading then finds nothing to
        // close.
        val activity = context as? Activity ?: return
        loadingDialog = XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asLoading("", com.lorlavio.classroom.R.layout.popup_loading, LoadingPopupView.Style.ProgressBar)

        activity.runOnUiThread {
            loadingDialog?.show()
        }
    }

    private fun dismissLoading() {
        loadingDialog?.let {
            // The dialog is dismissed on the thread of the Activity it was built with. The field
            // is cleared at once, so the next showLoading builds a new dialog.
            val act = it.context as? Activity         // loading View 的 context 仍是最初的 Activity
            act?.runOnUiThread {
                it.dismiss()
            }
        }
        loadingDialog = null
    }
}
