/*
 * Bridges a Flutter method channel to the WeChat share SDK. onMethodCall reads the share arguments
 * and passes them to shareToWechat, which takes one of two asynchronous paths. Image shares
 * download a bitmap with Glide, save it to app storage, expose it through a FileProvider URI and
 * then send it. Other types build a webpage message whose thumbnail is fetched on an AsyncTask.
 * Both paths compress a thumbnail with compressBitmapToByte before sending through the
 * application's api object.
 */
package com.lorlavio.classroom.flutter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import androidx.appcompat.app.AppCompatActivity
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
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException

class WechatSharePlugin(private val activity: AppCompatActivity) : FlutterPlugin,
    MethodChannel.MethodCallHandler {


    /**
     * Set in onAttachedToEngine, so a detach before any attach throws because the lateinit field
     * is uninitialised.
     */
    private lateinit var methodChannel: MethodChannel

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel =
            MethodChannel(binding.binaryMessenger, "com.lorlavio.classroom/share")
        methodChannel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Clearing the handler stops calls from reaching this instance once the engine detaches.
        methodChannel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "shareToWechat" -> {
                // Missing arguments become empty strings rather than null, but an empty or
                // non-numeric scene still throws NumberFormatException at toInt in shareToWechat.
                val imageUrl = call.argument<String>("url") ?: ""
                val type = call.argument<String>("type") ?: ""
                val scene = call.argument<String>("scene") ?: ""
                // A missing or blank title or description falls back to a built-in default text.
                val title = call.argument<String>("title")?.takeIf { it.isNotBlank() } ?: "伴学课堂"
                val description =
                    call.argument<String>("description")?.takeIf { it.isNotBlank() } ?: "AI伴你学习，让学习简单有效"
                val thumbImageUrl = call.argument<String>("thumbImageUrl") ?: ""

                shareToWechat(imageUrl, scene, title, description, thumbImageUrl, type)
                // Success is reported as soon as the downloads are started, so Flutter gets this
                // reply whether or not the request is ever sent.
                result.success("分享成功")
            }

            else -> result.notImplemented()
        }
    }

    private fun shareToWechat(
        imageUrl: String,
        scene: String,
        title: String,
        description: String,
        thumbImageUrl: String,
        type: String

    ) {
        // Any other type, including an empty one, takes the webpage branch.
        if (type == "image") {
            val imageObject = WXImageObject()
            LogUtils.e("imageUrl=$imageUrl")
            val localImage = WXImageObject()
            localImage.imagePath = imageUrl
            val msg = WXMediaMessage(imageObject)
            msg.mediaObject = localImage
            val req = SendMessageToWX.Req()
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            req.scene = scene.toInt()
            // The query asks the image server for a JPEG rendering. Glide downloads this URL, and
            // imagePath is later replaced with the saved file's URI.
            val whiteBackgroundUrl = "$imageUrl?x-oss-process=image/format,jpg"
            LogUtils.e("whiteBackgroundUrl: $whiteBackgroundUrl")

            // Glide delivers the bitmap asynchronously on the main thread. On failure nothing is
            // sent and the failure is only logged.
            Glide.with(activity).asBitmap().load(whiteBackgroundUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        // Every image share writes to the same file name, so each share overwrites
                        // the previous file.
                        savaFileToSD(imageObject, msg, req, activity, resource, "test.png")
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        LogUtils.e()
                    }
                })

        } else {
            val webpage = WXWebpageObject()
            webpage.webpageUrl = imageUrl
            val msg = WXMediaMessage(webpage)
            msg.title = title
            msg.description = description

            val req = SendMessageToWX.Req()
            req.scene = scene.toInt()
            req.message = msg


            // The resize query keeps the downloaded thumbnail small. If the load fails,
            // getBitmapImage uses the app icon instead.
            getBitmapImage(
                thumbImageUrl + "?x-oss-process=image/resize,m_lfit,limit_0,w_80,h_80", msg, req
            )
        }
    }


    private fun savaFileToSD(
        wxImageObject: WXImageObject,
        msg: WXMediaMessage,
        req: SendMessageToWX.Req,
        context: Context,
        bitmap: Bitmap,
        imgName: String,
    ) {
        // If mkdirs fails, only a log line is written. Opening the stream below then throws an
        // IOException, which the catch block handles.
        val fileDir = File(
            activity.getExternalFilesDir(null), "shareData"
        )

        // 确保目录存在
        if (!fileDir.exists()) {
            val mkdirs = fileDir.mkdirs()
            if (!mkdirs) {
                LogUtils.e("TAG", "目录创建失败: ${fileDir.absolutePath}")
            }

        }

        val file = File(fileDir, imgName)  // 文件路径

        var outStream: FileOutputStream? = null
        try {
            // 创建文件输出流
            outStream = FileOutputStream(file)
            // 将 Bitmap 写入文件
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
            outStream.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (outStream != null) {
                    outStream.close()  // 关闭流
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // 获取文件的 URI
        val contentPath: String? = getFileUri(context, file)
        LogUtils.e("TAG", "contentPath+++ $contentPath")


        wxImageObject.imagePath = contentPath

        // 设置缩略图
        val scale = 100f / maxOf(bitmap.width, bitmap.height)
        val bmp = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
        msg.thumbData = this.compressBitmapToByte(bmp, 32)


        msg.mediaObject = wxImageObject

        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        LogUtils.e("TAG", "shareDataDir+++ $fileDir")
        LogUtils.e("file: $file")
        // If the application instance or its api is null, the result is false and is only logged.
        val sendReq = MyApplication.instance()?.api?.sendReq(req) ?: false
        LogUtils.d("微信分享请求是否成功: $sendReq")

    }

    private fun getFileUri(context: Context, file: File?): String? {

        // 检查传入的 file 是否为 null 或不存在
        if (file == null || !file.exists()) {
            return null
        }
        // The authority is the package name plus ".fileprovider", which must match a provider the
        // app declares. getUriForFile throws IllegalArgumentException for files outside that
        // provider's configured paths.
        val uri = FileProvider.getUriForFile(
            context, activity.packageName + ".fileprovider", file
        )
        // 授予微信应用对该 Uri 的读取权限
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return uri.toString()
    }

    // 压缩图片到指定大小
    private fun compressBitmapToByte(bitmap: Bitmap, maxKb: Int): ByteArray {
        // Encodes at quality 100, then lowers quality in steps of 10 until the output fits
        // maxKb*1024 bytes or quality reaches 10. With maxKb 32 the limit is 32768 bytes. At most
        // nine retries run, so the result can still exceed the limit.
        val outputStream = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        // 循环压缩直到大小小于指定的字节数
        while (outputStream.toByteArray().size > maxKb * 1024 && quality > 10) {
            quality -= 10
            outputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        }

        return outputStream.toByteArray()
    }


    fun getBitmapImage(
        imgUrl: String?, message: WXMediaMessage, req: SendMessageToWX.Req,
    ) {

        // Glide's blocking get must stay off the main thread, so the download runs in
        // doInBackground and the send runs in onPostExecute on the main thread.
        @SuppressLint("StaticFieldLeak") val task: AsyncTask<Void, Void, Bitmap?> =
            object : AsyncTask<Void, Void, Bitmap?>() {
                override fun doInBackground(vararg params: Void): Bitmap? {
                    try {
                        // Requests a bitmap sized to 100x100. Execution or interruption errors are
                        // printed, and the method returns null.
                        return Glide.with(activity).asBitmap().load(imgUrl).submit(100, 100).get()
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    return null
                }

                override fun onPostExecute(bitmap: Bitmap?) {
                    // A failed download falls back to the app icon, so the message always carries
                    // a thumbnail.
                    if (bitmap == null) {
                        val thumbBmp = BitmapFactory.decodeResource(
                            activity.resources, R.drawable.app_icon
                        )
                        message.thumbData = this@WechatSharePlugin.compressBitmapToByte(thumbBmp, 32)
                    } else {
                        message.thumbData = this@WechatSharePlugin.compressBitmapToByte(bitmap, 32)
                    }

                    req.transaction = System.currentTimeMillis().toString()

                    //调用api接口发送数据
                    val sendReq = MyApplication.instance()?.api?.sendReq(req) ?: false
                    LogUtils.d("微信分享请求是否成功: $sendReq")

                }
            }
        task.execute()
    }

}
