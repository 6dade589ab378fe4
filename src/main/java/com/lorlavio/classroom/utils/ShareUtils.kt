/*
 * Builds a WeChat share request and sends it through MyApplication's api, in one of two ways
 * chosen by type. For "image", Glide downloads the picture, savaFileToSD writes it as a JPEG under
 * the app's external shareData folder, and FileProvider exposes it with read access granted to the
 * WeChat package; a small thumbnail is attached before sending. Any other type sends a web page
 * whose URL is imageUrl, with its thumbnail loaded on a background AsyncTask and the app icon as
 * fallback. Sending is asynchronous and nothing is returned to the caller.
 */
package com.lorlavio.classroom.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException

/**
 *  分享微信
 *  scene 0--分享好友，1--朋友圈
 *  type image normal
 *
 */
fun shareToWechat(
    context: Context,
    imageUrl: String?,
    scene: String,
    tit:String,
    desc:String,
    thumbImageUrl:String,
    type: String
) {
    // Only an exact match on "image" takes this branch; "normal" and any other value take the
    // web-page branch.
    if(type=="image"){
        val wxImageObject = WXImageObject() // 只复用实例，内容后续会赋新值
        LogUtils.e("imageUrl=$imageUrl")
        val remoteImageObject = WXImageObject().apply {
            imagePath=imageUrl
        }

        val message: WXMediaMessage = WXMediaMessage(wxImageObject)

        // remoteImageObject replaces the media object for now. savaFileToSD later sets mediaObject
        // back to wxImageObject, pointing at the saved file.
        message.mediaObject = remoteImageObject
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = message
        // scene must parse as an integer, otherwise toInt throws NumberFormatException before
        // anything is loaded.
        req.scene = scene.toInt()

        val whiteBackgroundUrl = imageUrl + "?x-oss-process=image/format,jpg"
        LogUtils.e("whiteBackgroundUrl: $whiteBackgroundUrl")
        Glide.with(context)
            .asBitmap()
            .load(whiteBackgroundUrl)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // Because the file name is fixed, each image share overwrites the same file.
                    savaFileToSD(wxImageObject, message, req, context, resource, "test.png")
                }

                // On failure the request is never sent; only a log line is written.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    LogUtils.e()
                }
            })
    }else{
        // 图文
        val webpageObject = WXWebpageObject().apply {
            webpageUrl = imageUrl
        }
        val message = WXMediaMessage(webpageObject).apply {
            title = tit
            description = desc
        }
        val req = SendMessageToWX.Req().apply {
            this.scene = scene.toInt()
            this.message = message
        }
        // The thumbnail URL gets a resize suffix, and getBitmapImage sends the request after
        // loading it.
        getBitmapImage(context, thumbImageUrl + "?x-oss-process=image/resize,m_lfit,limit_0,w_80,h_80", message, req)
    }
}



private fun savaFileToSD(
    wxImageObject: WXImageObject,
    msg: WXMediaMessage,
    req: SendMessageToWX.Req,
    context: Context,
    bitmap: Bitmap,
    imgName: String
) {
    var fos: FileOutputStream? = null
    val shareDataDir = File(context.getExternalFilesDir(null), "shareData")
    if (!shareDataDir.exists()) {
        // 使用 mkdirs() 以创建多级目录
        if (!shareDataDir.mkdirs()) {
            LogUtils.e("TAG", "目录创建失败: " + shareDataDir.absolutePath)
        }
    }
    // 创建文件
    val file = File(shareDataDir, imgName)
    // A FileNotFoundException from a missing folder is an IOException, so it is caught here and
    // the method carries on.
    try {
        // 获取输出流
        fos = FileOutputStream(file)
        // 将 Bitmap 压缩成 JPEG 格式，并写入输出流
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        // 刷新流
        fos.flush()
    } catch (e: IOException) {
        // 异常处理
        e.printStackTrace()
    } finally {
        try {
            if (fos != null) {
                // 关闭输出流
                fos.close()
            }
        } catch (e: IOException) {
            // 异常处理
            e.printStackTrace()
        }
    }
    var contentPath = getFileUri(context, file)
    LogUtils.e("TAG", "contentPath+++ $contentPath")
    wxImageObject.imagePath = contentPath
    // Decodes the saved file rather than reusing the Glide bitmap; this local shadows the
    // parameter.
    val bitmap = BitmapFactory.decodeFile(file.path)
    // The thumbnail is scaled to fit within 80x80, like the web-page thumbnail.
    val thumbScale = minOf(1f, 80f / maxOf(bitmap!!.width, bitmap.height))
    // Example: a 1600x1200 image gives thumbScale 0.05 and an 80x60 thumbnail, while a 40x30 image
    // keeps scale 1; maxOf(1, …) keeps each side at least one pixel.
    val thumb = Bitmap.createScaledBitmap(
        bitmap,
        maxOf(1, (bitmap.width * thumbScale).toInt()),
        maxOf(1, (bitmap.height * thumbScale).toInt()),
        true
    )
    // Aims for at most 32 KB; see compressBitmapToByte for when it stops short of that.
    msg.thumbData = compressBitmapToByte(thumb, 32)
    msg.mediaObject = wxImageObject
    req.transaction = System.currentTimeMillis().toString()
    req.message = msg
    LogUtils.e("TAG", "shareDataDir+++ $shareDataDir")
    LogUtils.e("file: $file")
    val myApp = MyApplication.instance()
    // Nothing is sent when the application instance or its api is null.
    myApp?.api?.sendReq(req)
}

/**
 * getUriForFile throws IllegalArgumentException unless a FileProvider with the authority
 * packageName + ".fileprovider" covers the file's folder. The read grant lets the WeChat package
 * open the URI.
 */
private fun getFileUri(context: Context, file: File?): String? {
    var contentPath: String?
    if (file != null && file.exists()) {
        // 将 file 转换成一个 Uri 对象。
        contentPath = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        ).toString()
        // 给目标应用授予临时文件访问权限。
        context.grantUriPermission(
            "com.tencent.mm",
            FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            ), Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    } else {
        contentPath = null
    }
    return contentPath
}

/**
 * Re-encodes as JPEG, lowering quality by 10 from 100 until the output fits within sizeLimitKB *
 * 1024 bytes (32768 for 32). The loop ends at quality 10 at the latest, so a bitmap that is still
 * too large is returned over the limit.
 */
private fun compressBitmapToByte(bitmap: Bitmap, sizeLimitKB: Int): ByteArray? {
    val outputStream = ByteArrayOutputStream()
    var quality = 100
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    while (outputStream.toByteArray().size > sizeLimitKB * 1024 && quality > 10) {
        outputStream.reset()
        quality -= 10
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    }
    return outputStream.toByteArray()
}


@SuppressLint("StaticFieldLeak")
fun getBitmapImage(context: Context, imgUrl: String?, message: WXMediaMessage, req: SendMessageToWX.Req) {
    // doInBackground blocks on Glide's future off the main thread; onPostExecute then fills in the
    // thumbnail and sends the request on the main thread.
    object : AsyncTask<Void, Void, Bitmap?>() {
        override fun doInBackground(vararg params: Void): Bitmap? {
            try {
                return Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .submit(100, 100)
                    .get()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            // A null result after a failed or interrupted load makes onPostExecute fall back to
            // the app icon.
            return null
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            if (bitmap == null) {
                val appIcon = BitmapFactory.decodeResource(context.resources, R.drawable.app_icon)
                message.thumbData = compressBitmapToByte(appIcon, 32)
            } else {
                message.thumbData = compressBitmapToByte(bitmap, 32)
            }
            req.transaction = System.currentTimeMillis().toString()
            val myApp = MyApplication.instance()
            // False when the application or its api is null, or when sendReq itself reports
            // failure.
            val isRequested = myApp != null && myApp.api?.sendReq(req) ?: false
            LogUtils.d("微信分享请求是否成功: $isRequested")
        }
    }.execute()
}
