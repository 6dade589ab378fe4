/*
 * Handles calls from an H5 page by method name and answers every call through `callback` exactly
 * once, with success or an error code. "viPageReady" and "AnswerFinish" are passed on to a
 * `Delegate`. "getVideoInteractiveResult" and "saveVideoInteractiveResult" read and write question
 * results in `VideoLearnProgressCache`, keyed by user, material and business id. The delegate
 * lives in one weak reference in the companion, shared by all instances, and is set through
 * `bindDelegate`. If it is unbound or has been collected, notifications are dropped but the page
 * still gets its response.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import com.lorlavio.classroom.refactor.utils.VideoLearnProgressCache
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * 互动视频 JSBridge
 */
class VideoInteractiveBridgePlugin : H5BridgeHelper.JsPlugin {

    override val pluginId: String = "viPageReady"

    override fun bindContext(context: Context) {}

    override fun unbindContext() {}

    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // Passes null for `methodCallback`, which the dispatcher below never uses.
        invoke(method, params, callback, null, eventId)
    }

    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        methodCallback: ((bridgeId: String, originalMethod: String) -> Unit)?,
        eventId: String
    ) {
        // A method name outside these four gets error "404".
        when (method) {
            "viPageReady" -> {
                // With no live delegate the notification is skipped, yet the page still receives
                // success.
                val d = delegateRef?.get()
                d?.onViPageReady()
                callback(H5BridgeHelper.BridgeResponse.success(null, eventId))
            }
            "AnswerFinish" -> {
                // Unparsable params become an empty object, so `businessId` falls back to 0. For
                // params "abc" the delegate is not called, but success is still returned.
                val paramsObj = runCatching { JSONObject(params) }.getOrElse { JSONObject() }
                val businessId = paramsObj.optInt("businessId", 0)
                val businessType = paramsObj.optInt("businessType", 0)
                if (businessId > 0) {
                    delegateRef?.get()?.onAnswerFinish(businessId, businessType)
                }
                callback(H5BridgeHelper.BridgeResponse.success(null, eventId))
            }
            "getVideoInteractiveResult" -> {
                handleGet(params, callback, eventId)
            }
            "saveVideoInteractiveResult" -> {
                handleSave(params, callback, eventId)
            }
            else -> callback(
                H5BridgeHelper.BridgeResponse.error("404", "Invalid method", eventId)
            )
        }
    }

    private fun handleSave(
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // Checks run in this order: parse, then `businessType`, then ids, then snapshot. The first
        // failure answers with a "400" error and stops before anything is written.
        val obj = runCatching { JSONObject(params) }.getOrNull()
        if (obj == null) {
            callback(H5BridgeHelper.BridgeResponse.error("400", "参数无效", eventId))
            return
        }
        val businessType = obj.optInt("businessType", 0)
        // Only `businessType` 409 is accepted; a missing key defaults to 0 and is rejected.
        if (businessType != 409) {
            callback(H5BridgeHelper.BridgeResponse.error("400", "businessType 无效", eventId))
            return
        }
        // The user id comes from the cache, never from the page's params.
        val userId = VideoLearnProgressCache.currentUserId()
        val materialId = obj.optLong("materialId", 0L)
        val businessId = obj.optInt("businessId", 0)
        // A non-numeric string such as "x" for `materialId` makes `optLong` return 0, so the call
        // is rejected.
        if (userId <= 0 || materialId <= 0L || businessId <= 0) {
            callback(H5BridgeHelper.BridgeResponse.error("400", "参数无效", eventId))
            return
        }
        val snapshotValue = obj.opt("snapshot")
        // JSON null maps to null and a string is kept unless empty. Objects, arrays and numbers
        // are stored as their text, so {"a":1} becomes the string {"a":1} and 5 becomes "5".
        val snapshotJson = when {
            snapshotValue == null || snapshotValue == JSONObject.NULL -> null
            snapshotValue is String -> snapshotValue.takeIf { it.isNotEmpty() }
            else -> snapshotValue.toString()
        }
        if (snapshotJson.isNullOrEmpty()) {
            callback(H5BridgeHelper.BridgeResponse.error("400", "snapshot 无效", eventId))
            return
        }
        // Both writes finish before the delegate is told, so it sees the new result and the
        // SUBMITTED status.
        VideoLearnProgressCache.setQuestionResultJson(userId, materialId, businessId, snapshotJson)
        VideoLearnProgressCache.setQuestionStatus(
            userId,
            materialId,
            businessId,
            VideoLearnProgressCache.CloseReason.SUBMITTED
        )
        delegateRef?.get()?.onInteractiveQuestionStateUpdated()
        callback(H5BridgeHelper.BridgeResponse.success(null, eventId))
    }

    private fun handleGet(
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // Unlike save, get does not check `businessType`.
        val obj = runCatching { JSONObject(params) }.getOrNull()
        if (obj == null) {
            callback(H5BridgeHelper.BridgeResponse.error("400", "参数无效", eventId))
            return
        }
        val userId = VideoLearnProgressCache.currentUserId()
        val materialId = obj.optLong("materialId", 0L)
        val businessId = obj.optInt("businessId", 0)
        if (userId <= 0 || materialId <= 0L || businessId <= 0) {
            callback(H5BridgeHelper.BridgeResponse.error("400", "参数无效", eventId))
            return
        }
        val json = VideoLearnProgressCache.getQuestionResultJson(userId, materialId, businessId)
        // A missing result is not an error: the page gets success with null data.
        if (json.isNullOrEmpty()) {
            callback(H5BridgeHelper.BridgeResponse.success(null, eventId))
            return
        }
        // Stored value that is not a JSON object is returned wrapped under "raw"
        val payload = runCatching { JSONObject(json) }.getOrElse { JSONObject().put("raw", json) }
        callback(H5BridgeHelper.BridgeResponse.success(payload, eventId))
    }

    /**
     * The plugin calls these synchronously on whatever thread ran `invoke`.
     */
    interface Delegate {
        fun onViPageReady()

        fun onAnswerFinish(businessId: Int, businessType: Int)

        fun onInteractiveQuestionStateUpdated()
    }

    companion object {
        /**
         * A weak reference, so the plugin does not keep the delegate alive; each bind replaces the
         * previous one.
         */
        private var delegateRef: WeakReference<Delegate>? = null

        fun bindDelegate(delegate: Delegate?) {
            // Passing null clears the binding.
            delegateRef = delegate?.let { WeakReference(it) }
        }
    }
}
