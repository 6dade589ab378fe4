/*
 * Helpers that answer H5 bridge requests. getUserInfo sends the stored user record, with its
 * token, as JSON through a success callback. saveImage sends each URL either to BitmapUtils as a
 * remote download or through base64ToBitmap when it is a data URL. saveBase64ToGallery writes raw
 * bytes through MediaStore. goToWeChatMiniProgram launches a mini program through the
 * application's WeChat API.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeResponse
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeResponse.Companion.success
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.lorlavio.classroom.utils.isWeChatInstalled
import com.lorlavio.classroom.utils.ToastCustomer
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

import org.json.JSONObject

fun getUserInfo(callback: ((BridgeResponse<Any>) -> Unit)?= null){
    val userDetailInfo = ConfigHelper.userDetailInfo
    // Copies the current access token into the cached record and stores it back, so the JSON sent
    // to the page carries the token; a null record stays null.
    userDetailInfo?.token = ConfigHelper.accessToken
    ConfigHelper.userDetailInfo = userDetailInfo
    // A missing record yields an empty JSON object instead of an error, so the page still gets a
    // success callback.
    val jsonObject = if (userDetailInfo == null) JSONObject() else JSONObject(GsonUtils.toJson(ConfigHelper.userDetailInfo))
    LogUtils.e("jsonObject=${jsonObject.toString()}");
    callback?.invoke(success(jsonObject))
}

/**
 * The callback runs once per handled URL, so three URLs can give three responses. URLs starting
 * with neither http nor data:image get no callback. A null context does nothing.
 */
fun saveImage(context: Context?,urls:ArrayList<String>?=null,callback: ((BridgeResponse<Any>) -> Unit)?= null,eventId:String=""){
    if(context!=null){
        urls?.forEach { url->
            if(url.startsWith("https") || url.startsWith("http") ){
                BitmapUtils.saveImageToGallery(context, url, false)
                callback?.invoke(success("保存图片成功",eventId))
            }else if(url.startsWith("data:image")){
                try {
                    val imageBitmap = base64ToBitmap(url)
                    imageBitmap?.also {
                        BitmapUtils.saveBitmapToGallery(context, it, false)
                    }
                    callback?.invoke(success("保存图片成功",eventId))
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback?.invoke(success("保存图片失败",eventId))
                }
            }
        }
    }
}

fun base64ToBitmap(base64String: String): Bitmap? {
    var bitmap:Bitmap?=null
    try {
        // Keeps only the text after the last comma, dropping a prefix such as
        // "data:image/png;base64,"; a string with no comma is decoded whole.
        val encodedString = base64String.substringAfterLast(",")
        val imageBytes = Base64.decode(encodedString, Base64.DEFAULT)
        // Bytes that are not an image make decodeByteArray return null, and bad base64 throws
        // IllegalArgumentException, caught below; both end in a null result.
        bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }catch (e: Exception){
        e.printStackTrace()
    }
    return bitmap
}

/**
 * 将Base64编码的图片保存到系统相册
 * @param context 上下文
 * @param imageData 图片数据
 * @param mimeType 图片MIME类型，如"image/jpeg"
 * @return 保存成功返回Uri，失败返回null
 */
fun saveBase64ToGallery(context: Context, imageData: ByteArray, mimeType: String): Uri? {
    val resolver = context.contentResolver
    // The name is a millisecond timestamp, so two saves in the same millisecond share one display
    // name.
    val displayName = "IMG_${System.currentTimeMillis()}"

    val contentValues = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        // On Android Q and later the row goes under Pictures and is marked pending, so other apps
        // cannot see it until the bytes are in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
    }

    var imageUri: Uri? = null
    try {
        // If the provider refuses the row, the method returns null before any stream is opened.
        imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return null
        imageUri?.let { uri ->
            resolver.openOutputStream(uri)?.use { outputStream ->
                outputStream.write(imageData)
                outputStream.flush()  // 确保数据完全写入

                // Android Q以上版本需要标记文件已完成写入
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val updateValues = ContentValues().apply {
                        put(MediaStore.Images.Media.IS_PENDING, 0)
                    }
                    resolver.update(uri, updateValues, null, null)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }

    // The scan runs after the bytes are written; if it throws, null is returned even though the
    // image is already stored.
    try {
        MediaScannerConnection.scanFile(context, arrayOf(imageUri.toString()), arrayOf(mimeType), null)
    }catch (e: Exception) {
        e.printStackTrace()
        return null
    }

    return imageUri
}

fun base64ToString(linkUrl: String?):String {
    if(linkUrl!=null && linkUrl.startsWith("data:image")){
        return (linkUrl.let { Base64.decode(it,Base64.URL_SAFE) }.let { String(
            it, Charsets.UTF_8) })
    }else{
        // Null becomes an empty string, and any input that is not a data:image string is returned
        // unchanged.
        return linkUrl ?: ""
    }
}

fun goToWeChatMiniProgram(context: Context?, userName: String?, path: String?) {
    // A null context or a missing WeChat install returns silently, with no message shown.
    context ?: return
    if(!context.isWeChatInstalled()) {
        return
    }
    // A missing application instance or API counts as version 0 and takes the unsupported branch.
    if ((MyApplication.instance()?.api?.wxAppSupportAPI ?: 0) >= 671090490) { // 微信版本是否支持拉起小程序
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName // 填写微信小程序原始id
        req.path = path // 填写小程序路径
        MyApplication.instance()?.api?.sendReq(req)
    } else {
        // 提示当前微信不支持的提示
        ToastCustomer.show("当前微信版本不支持客服功能")
    }
}
