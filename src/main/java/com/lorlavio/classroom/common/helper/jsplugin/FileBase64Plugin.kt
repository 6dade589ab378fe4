/*
 * Answers the bridge method "getFileBase64". It parses a localId from the JSON params, loads that
 * file's Base64 text from Base64FileCache, and returns the text with its decoded byte size as a
 * GetFileBase64Result. Errors from parsing, loading or decoding are caught and turned into a
 * result whose first field is false and whose data and localId are empty. Both outcomes go through
 * BridgeResponse.success, so callers must read that flag to tell them apart. The plugin holds the
 * bound Context weakly, and invoke never reads it.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeException
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeResponse
import com.lorlavio.classroom.data.GetFileBase64Params
import com.lorlavio.classroom.data.GetFileBase64Result
import com.lorlavio.classroom.utils.Base64FileCache
import java.lang.ref.WeakReference
import org.json.JSONObject

class FileBase64Plugin : H5BridgeHelper.JsPlugin {

    override val pluginId: String = "getFileBase64"

    private lateinit var contextRef: WeakReference<Context>

    override fun bindContext(context: Context) {
        this.contextRef = WeakReference(context)
    }

    override fun unbindContext() {
        contextRef.clear()
    }

    @Throws(BridgeException::class)
    override fun invoke(
        method: String,
        params: String,
        callback: (BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        when (method) {
            "getFileBase64" -> {
                try {
                    if (!TextUtils.isEmpty(params)) {
                        val localId =
                            GsonUtils.fromJson(params, GetFileBase64Params::class.java).localId
                        if (localId != null) {
                            LogUtils.e("localId=$localId")
                            val data = Base64FileCache.load(localId)
                            // Decodes with flag 0 (DEFAULT) only to count bytes: four Base64
                            // characters such as "AAAA" decode to 3 bytes, so size is the file's
                            // byte length, not the string length.
                            val size = Base64.decode(data, 0).size
                            // Sets the type to "image" for every localId, whatever the cached file
                            // holds.
                            val result = GetFileBase64Result(
                                true,
                                "getFileBase64回调成功",
                                data,
                                "image",
                                size,
                                localId
                            )
                            val resultJSON = JSONObject(GsonUtils.toJson(result))
                            callback(BridgeResponse.success(resultJSON, eventId))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val failResult = GetFileBase64Result(
                        false,
                        "getFileBase64回调失败",
                        "",
                        "image",
                        0,
                        ""
                    )
                    // Wraps the failure in a success response, so the page sees the false flag in
                    // the payload rather than a bridge error.
                    callback(BridgeResponse.success(JSONObject(GsonUtils.toJson(failResult)), eventId))
                }
            }

            else -> throw BridgeException(404, "Invalid method")
        }
    }
}
