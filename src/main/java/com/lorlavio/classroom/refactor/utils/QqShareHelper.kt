/*
 * Wraps the QQ SDK to share text, images and web pages to QQ and Qzone. The object keeps one
 * Tencent instance and its app id. init stores both. Every SDK-based share gets the instance
 * through checkTencent, which recreates it from the stored id when needed and returns null if init
 * never ran, so the share quietly does nothing. shareText bypasses the SDK and sends a plain send
 * intent to the QQ package. onActivityResult passes the host Activity's result to the SDK together
 * with the given listener or defaultListener.
 */
package com.lorlavio.classroom.refactor.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.FileProvider
import com.lorlavio.classroom.utils.ToastCustomer
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import java.io.File

object QqShareHelper {
    /**
     * Set by init, or lazily by checkTencent. It stays null only when no app id was ever stored.
     */
    private var tencent: Tencent? = null
    private var appId: String? = null

    fun init(context: Context, appId: String) {
        this.appId = appId
        // Uses the application context, so the instance does not keep the calling Activity.
        tencent = Tencent.createInstance(appId, context.applicationContext)
    }

    fun shareText(activity: Activity, text: String, listener: IUiListener? = null) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.setPackage("com.tencent.mobileqq")
        activity.startActivity(intent)
        // onComplete fires as soon as startActivity returns, without waiting for any result from
        // QQ.
        listener?.onComplete("Success")
    }

    fun shareImage(activity: Activity, imageFile: File, listener: IUiListener? = null) {
        val t = checkTencent(activity) ?: return
        // The authority is the package name plus ".fileprovider". It must match a FileProvider
        // declared for the app, otherwise getUriForFile throws.
        val contentUri = FileProvider.getUriForFile(
            activity,
            activity.packageName + ".fileprovider",
            imageFile
        )

        val params = Bundle().apply {
            putInt("req_type", 5)
            // The SDK receives the absolute path. The content URI is used only to grant QQ read
            // access below.
            putString("imageLocalUrl", imageFile.absolutePath)
            putString("appName", activity.applicationInfo.loadLabel(activity.packageManager).toString())
        }
        activity.grantUriPermission(
            "com.tencent.mobileqq",
            contentUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        t.shareToQQ(activity, params, listener)
    }

    fun shareWebPage(
        activity: Activity,
        url: String,
        title: String,
        summary: String,
        imageUrl: String? = null,
        listener: IUiListener? = null
    ) {
        val t = checkTencent(activity) ?: return
        val params = Bundle().apply {
            putInt("req_type", 1)
            // Title and summary are cut to 45 and 60 characters, and take leaves shorter text
            // unchanged.
            putString("title", title.take(45))
            putString("summary", summary.take(60))
            putString("targetUrl", url)
            imageUrl?.let { putString("imageUrl", it) }
            putString("appName", activity.applicationInfo.loadLabel(
                activity.packageManager).toString())
        }
        // defaultListener ignores every callback. shareImage, by contrast, passes its listener
        // through even when it is null.
        t.shareToQQ(activity, params, listener ?: defaultListener)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, listener: IUiListener? = null) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener ?: defaultListener)
    }

    /**
     * Initialised along with the object, so it is ready before any share method runs, even though
     * it is declared after them.
     */
    private val defaultListener = object : IUiListener {
        override fun onComplete(response: Any?) {}
        override fun onCancel() {}
        override fun onError(e: UiError?) {}
        override fun onWarning(code: Int) {}
    }

    private fun checkTencent(context: Context): Tencent? {
        // Recreates the instance from a stored id. With no id, it returns null, and callers return
        // without a toast or listener call.
        if (tencent == null && !appId.isNullOrEmpty()) {
            tencent = Tencent.createInstance(appId!!, context.applicationContext)
        }
        return tencent
    }

    fun shareImageToQzone(
        activity: Activity,
        shareTitle: String,
        shareSummary: String,
        shareLink: String = "",
        imageFile: File,
        listener: IUiListener? = null
    ) {
        val t = checkTencent(activity) ?: return
        // A missing file only shows a toast, and no share starts.
        if (!imageFile.exists()) {
            ToastCustomer.show("图片不存在：${imageFile.absolutePath}")
            return
        }

        val imageUrl = imageFile.absolutePath
        Log.d("QQ_SHARE", "shareImageToQzone path=$imageUrl")

        val imageUrlList = arrayListOf(imageUrl) // 必须是 ArrayList<String>

        val params = Bundle().apply {
            putInt("req_type", 1)
            putString("title", shareTitle)
            putString("summary", shareSummary)
            // shareLink defaults to an empty string, which is passed as the target URL.
            putString("targetUrl", shareLink)
            putStringArrayList("imageUrl", imageUrlList)
            putString("appName", activity.applicationInfo.loadLabel(
                activity.packageManager).toString())
        }

        t.shareToQzone(activity, params, listener ?: defaultListener)
    }

    fun shareWebPageToQzone(
        activity: Activity,
        url: String,
        title: String,
        summary: String,
        imageUrl: String? = null,
        listener: IUiListener? = null
    ) {
        val t = checkTencent(activity) ?: return
        val params = Bundle().apply {
            val imageUrlList = mutableListOf<String>()
            imageUrl?.let { imageUrlList.add(it) }
            putInt("req_type", 1)
            // Allows longer text than shareWebPage: titles up to 200 characters and summaries up
            // to 600.
            putString("title", title.take(200))
            putString("summary", summary.take(600))
            putString("targetUrl", url)
            // When imageUrl is null, the key is left out rather than sent as an empty list.
            if (imageUrlList.isNotEmpty()){
                putStringArrayList("imageUrl", ArrayList(imageUrlList) as java.util.ArrayList<String>?)
            }
        }
        t.shareToQzone(activity, params, listener ?: defaultListener)
    }

    fun publishImageToQzone(
        activity: Activity,
        imageFile: File,
        listener: IUiListener? = null
    ) {
        val t = checkTencent(activity) ?: return
        // Unlike shareImageToQzone, a missing file returns here with no toast and no listener
        // call.
        if (!imageFile.exists()) return

        val imageUrlList = arrayListOf(imageFile.absolutePath)

        val params = Bundle().apply {
            putInt("req_type", 3)
            putStringArrayList("imageUrl", imageUrlList)
        }
        t.publishToQzone(activity, params, listener ?: defaultListener)
    }
}
