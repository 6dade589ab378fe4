/*
 * Coordinates interactive questions over a playing video. It turns time-tag markers into a user,
 * material and business context, decides whether a marker may auto-open or be preloaded, builds
 * the H5 question URL and asks the overlay host to warm up or present it. prepareForPlayback must
 * run first, because it wires the host's close and load-failure callbacks and binds this instance
 * to the bridge plugin; destroy unbinds them. Opening pauses the video and records the open
 * question's ids; closing saves status to the progress cache, resumes playback, clears that state
 * and may preload the next marker. A session set of marker ids blocks repeat auto-opens until a
 * reset, clear or seek removes the id.
 */
package com.lorlavio.classroom.refactor.ui.video

import android.net.Uri

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.common.helper.jsplugin.VideoInteractiveBridgePlugin
import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.ui.activity.VideoPlayActivity
import com.lorlavio.classroom.refactor.utils.VideoInteractiveH5PreloadManager
import com.lorlavio.classroom.refactor.utils.VideoLearnProgressCache
import com.lorlavio.classroom.refactor.utils.VideoLearnProgressCache.CloseReason

/**
 * 视频播放页内嵌的 VI：JS 桥接 + WebView 容器管理。
 */
class VideoInteractiveQuestionManager(
    private val activity: VideoPlayActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val overlayHost: VideoInteractiveQuestionOverlayHost
) : VideoInteractiveBridgePlugin.Delegate {

    /**
     * Key for a question's progress in VideoLearnProgressCache; resolveContext builds one only
     * when all three ids are positive.
     */
    private data class OverlayContext(
        val userId: Int,
        val materialId: Long,
        val businessId: Int
    )

    /**
     * Ids of the overlay currently opening or open, with 0 meaning none. warmupIfNeeded treats a
     * positive business id as busy, and onAnswerFinish saves status only when the material id is
     * positive.
     */
    private var currentBusinessId = 0
    private var currentMaterialId = 0L
    /**
     * Fallback material id from the playing video, used when a marker has no positive material id
     * of its own.
     */
    private var playbackMaterialId = 0L
    /**
     * Marker ids already auto-triggered in this session; handleMarkerReached and canAutoPresent
     * refuse any id found here.
     */
    private val sessionTriggeredMarkerIds = mutableSetOf<Int>()
    /**
     * Each open sets at most one of these two: the manual id when forceReload is true, the auto id
     * otherwise. On close, a manual id is put back into the session set, and an auto id may be
     * released if nothing was shown.
     */
    private var currentManualOpenMarkerId: Int? = null
    private var currentAutoPresentMarkerId: Int? = null

    /**
     * Must run before markers fire. A page load failure closes as CLOSED with shouldSaveStatus
     * false, so a failed load writes no status to the cache.
     */
    fun prepareForPlayback() {
        overlayHost.prepareWebView()
        overlayHost.setOnClose { reason ->
            handleOverlayClose(reason)
        }
        overlayHost.setOnLoadFailed {
            handleOverlayClose(CloseReason.CLOSED, shouldSaveStatus = false)
        }
        // 预取互动题 H5 基础地址。
        VideoInteractiveH5PreloadManager.primeBaseUrlIfNeeded()
        // From here on, H5 events reach this instance; destroy passes null to detach it.
        VideoInteractiveBridgePlugin.bindDelegate(this)
    }

    fun updatePlaybackMaterialId(materialId: Int) {
        // Non-positive ids are ignored, so the last valid id stays as the fallback.
        if (materialId > 0) {
            playbackMaterialId = materialId.toLong()
        }
    }

    /**
     * Lets every marker auto-trigger again; with cancelWarmup the preloaded page and its carousel
     * are dropped too.
     */
    fun resetSession(cancelWarmup: Boolean = false) {
        sessionTriggeredMarkerIds.clear()
        if (cancelWarmup) {
            overlayHost.cancelWarmup(clearCarousel = true)
        }
    }

    fun warmupIfNeeded(tags: List<TimeTagInfoBean>, playbackPositionMs: Long) {
        // No preload while an overlay is opening or visible, so the page the user is about to see
        // is not replaced.
        if (currentBusinessId > 0 || overlayHost.isOverlayVisible()) {
            LogUtils.d(
                TAG,
                "warmup skipped: overlay opening or visible businessId=$currentBusinessId"
            )
            return
        }

        // Picks the earliest interactive marker after the position that the cache still allows to
        // auto-show; with markers at 30000 and 90000 ms and a position of 45000 ms, the one at
        // 90000 is chosen.
        val nextMarker = pickNextWarmupMarker(tags, playbackPositionMs) ?: return
        val context = resolveContext(nextMarker) ?: return
        if (!shouldAllowAutoShow(context)) {
            return
        }
        // The URL may arrive through an async dictionary lookup, so the warmup happens in the
        // callback, and an empty URL skips it.
        buildInteractiveUrl(context.businessId, context.materialId) { url ->
            if (url.isNullOrEmpty()) {
                LogUtils.e(TAG, "warmup failed invalid url businessId=${context.businessId}")
                return@buildInteractiveUrl
            }
            overlayHost.warmup(url)
        }
    }

    /**
     * Read-only check using the same guards as handleMarkerReached: a marker with no id, one
     * already triggered this session, or one with no resolvable context cannot auto-present.
     */
    fun canAutoPresent(marker: TimeTagInfoBean): Boolean {
        val markerId = marker.id ?: return false
        if (sessionTriggeredMarkerIds.contains(markerId)) {
            LogUtils.d(TAG, "canAutoPresent=false session dedup markerId=$markerId")
            return false
        }
        val context = resolveContext(marker)
        if (context == null) {
            LogUtils.d(
                TAG,
                "canAutoPresent=false context missing markerId=$markerId"
            )
            return false
        }
        return true
    }

    /**
     * The id is recorded before opening so repeated reach events for the same marker do not reopen
     * it; openOverlay removes it again if no URL can be built.
     */
    fun handleMarkerReached(marker: TimeTagInfoBean) {
        val markerId = marker.id ?: return
        if (sessionTriggeredMarkerIds.contains(markerId)) {
            return
        }
        val context = resolveContext(marker) ?: return
        sessionTriggeredMarkerIds.add(markerId)
        LogUtils.d(TAG, "handleMarkerReached markerId=$markerId businessId=${context.businessId}")
        openOverlay(marker, forceReload = false)
    }

    /**
     * User-initiated open: the id leaves the session set and the overlay opens with forceReload,
     * tracked as manual so closing puts the id back.
     */
    fun openMarkerOverlay(marker: TimeTagInfoBean) {
        marker.id?.let { sessionTriggeredMarkerIds.remove(it) }
        LogUtils.d(TAG, "openMarkerOverlay markerId=${marker.id ?: -1}")
        openOverlay(marker, forceReload = true)
    }

    /**
     * 移除某道 marker 的本轮会话自动触发标记。
     */
    fun clearSessionAutoTrigger(markerId: Int) {
        sessionTriggeredMarkerIds.remove(markerId)
    }

    /**
     * 清除目标位置及之后的互动题 marker 的会话触发记录。
     */
    fun clearSessionAutoTriggersAtOrAfter(positionMs: Long, tags: List<TimeTagInfoBean>) {
        // Negative positions count as 0, and markers with no beginTime count as starting at 0. A
        // seek to 60000 ms clears markers at 60000 and 120000 but keeps one at 30000.
        val safePosition = positionMs.coerceAtLeast(0L)
        val targetIds = tags.asSequence()
            .filter { VideoLearnProgressCache.isInteractiveQuestionMarker(it) }
            .filter { (it.beginTime ?: 0L).coerceAtLeast(0L) >= safePosition }
            .mapNotNull { it.id }
            .toList()
        if (targetIds.isEmpty()) {
            return
        }
        // removeAll returns true only if some id was present, so the log appears only when state
        // actually changed.
        val removed = sessionTriggeredMarkerIds.removeAll(targetIds.toSet())
        if (removed) {
            LogUtils.d(
                TAG,
                "clearSessionAutoTriggersAtOrAfter position=$safePosition markerIds=$targetIds"
            )
        }
    }

    /**
     * 清除本轮播放内所有会话自动触发记录。
     */
    fun clearAllSessionAutoTriggers() {
        if (sessionTriggeredMarkerIds.isEmpty()) {
            return
        }
        sessionTriggeredMarkerIds.clear()
        LogUtils.d(TAG, "clearAllSessionAutoTriggers")
    }

    /**
     * Returns false when no context resolves, for example with no logged-in user or no positive
     * material id.
     */
    fun isQuestionCompleted(marker: TimeTagInfoBean): Boolean {
        val context = resolveContext(marker) ?: return false
        return VideoLearnProgressCache.isQuestionCompleted(
            context.userId,
            context.materialId,
            context.businessId
        )
    }

    fun refreshInteractiveQuestionMarkers() {
        activity.refreshInteractiveQuestionMarkers()
    }

    /**
     * The bridge is unbound before the host is destroyed, so H5 events arriving during teardown no
     * longer reach this instance.
     */
    fun destroy() {
        VideoInteractiveBridgePlugin.bindDelegate(null)
        overlayHost.destroy()
    }

    fun onPause() {
        overlayHost.onPause()
    }

    fun onResume() {
        overlayHost.onResume()
    }

    override fun onViPageReady() {
        overlayHost.onViPageReadyFromBridge()
    }

    override fun onAnswerFinish(businessId: Int, businessType: Int) {
        val userId = VideoLearnProgressCache.currentUserId()
        val materialId = currentMaterialId
        // With no overlay open the material id is 0 and nothing is written, but markers are
        // refreshed in every case.
        if (userId > 0 && materialId > 0 && businessId > 0) {
            VideoLearnProgressCache.setQuestionStatus(
                userId,
                materialId,
                businessId,
                CloseReason.SUBMITTED
            )
        }
        refreshInteractiveQuestionMarkers()
        LogUtils.d(TAG, "AnswerFinish businessId=$businessId")
    }

    override fun onInteractiveQuestionStateUpdated() {
        // H5 通知状态更新后刷新 marker
        refreshInteractiveQuestionMarkers()
    }

    /**
     * Open state is recorded before the async URL build, so warmupIfNeeded stays idle while the
     * build runs; the takeIf calls keep the manual and auto ids exclusive.
     */
    private fun openOverlay(marker: TimeTagInfoBean, forceReload: Boolean) {
        val context = resolveContext(marker) ?: return
        overlayHost.cancelWarmup(clearCarousel = false)
        currentBusinessId = context.businessId
        currentMaterialId = context.materialId
        currentManualOpenMarkerId = marker.id.takeIf { forceReload }
        currentAutoPresentMarkerId = marker.id.takeIf { !forceReload }
        LogUtils.d(
            TAG,
            "openOverlay businessId=${context.businessId} markerId=${marker.id ?: -1} forceReload=$forceReload"
        )
        // Playback stops at the marker at once, before the page URL is ready.
        activity.setInteractiveQuestionMode(true)
        activity.pauseVideoForInteractive()
        buildInteractiveUrl(context.businessId, context.materialId) { url ->
            if (url.isNullOrEmpty()) {
                // On URL failure the marker becomes eligible again. Tracking is cleared first so
                // handleOverlayClose neither releases the id a second time nor adds a manual id
                // back; the CLOSED close still resumes the video and saves status unless the
                // question is completed.
                marker.id?.let { sessionTriggeredMarkerIds.remove(it) }
                clearAutoPresentTracking()
                handleOverlayClose(CloseReason.CLOSED)
                return@buildInteractiveUrl
            }
            overlayHost.presentWhenReady(url, forceReload)
        }
    }

    private fun clearAutoPresentTracking() {
        currentAutoPresentMarkerId = null
        currentManualOpenMarkerId = null
    }

    /**
     * Only for CLOSED: if an auto-opened overlay was neither visible nor displayed for the current
     * load, its id leaves the session set so it can auto-trigger again. It runs first in
     * handleOverlayClose, before tracking is cleared and the overlay dismissed.
     */
    private fun releaseAutoPresentSessionIfNeeded(reason: CloseReason) {
        if (reason != CloseReason.CLOSED) return
        val markerId = currentAutoPresentMarkerId ?: return
        if (overlayHost.isOverlayVisible() || overlayHost.didDisplayOverlayForCurrentLoad) return
        sessionTriggeredMarkerIds.remove(markerId)
        LogUtils.i(
            TAG,
            "auto show session released markerId=$markerId reason=overlay_not_displayed"
        )
    }

    /**
     * Ids are captured before being reset. A manual marker goes back into the session set so it
     * does not auto-trigger again right away. Only SUBMITTED or SKIPPED refresh markers, and only
     * auto opens then preload the next marker, after currentBusinessId is zeroed so the busy check
     * in warmupIfNeeded passes.
     */
    private fun handleOverlayClose(reason: CloseReason, shouldSaveStatus: Boolean = true) {
        releaseAutoPresentSessionIfNeeded(reason)
        val userId = VideoLearnProgressCache.currentUserId()
        val businessId = currentBusinessId
        val materialId = currentMaterialId
        val manualMarkerId = currentManualOpenMarkerId
        if (shouldSaveStatus && userId > 0 && businessId > 0 && materialId > 0) {
            persistCloseStatus(userId, materialId, businessId, reason)
        }
        overlayHost.dismissOverlay()
        activity.setInteractiveQuestionMode(false)
        activity.resumeVideoAfterInteractive()
        currentBusinessId = 0
        currentMaterialId = 0L
        clearAutoPresentTracking()
        manualMarkerId?.let { sessionTriggeredMarkerIds.add(it) }
        if (reason == CloseReason.SUBMITTED || reason == CloseReason.SKIPPED) {
            refreshInteractiveQuestionMarkers()
            if (manualMarkerId == null) {
                warmupNextAfterClose()
            }
        }
    }

    private fun persistCloseStatus(
        userId: Int,
        materialId: Long,
        businessId: Int,
        reason: CloseReason
    ) {
        // SUBMITTED and SKIPPED are always written; CLOSED is skipped for a question already
        // completed, so that status is never overwritten; other reasons write nothing.
        when (reason) {
            CloseReason.SUBMITTED, CloseReason.SKIPPED -> {
                VideoLearnProgressCache.setQuestionStatus(
                    userId,
                    materialId,
                    businessId,
                    reason
                )
            }
            CloseReason.CLOSED -> {
                if (VideoLearnProgressCache.isQuestionCompleted(userId, materialId, businessId)) {
                    return
                }
                VideoLearnProgressCache.setQuestionStatus(
                    userId,
                    materialId,
                    businessId,
                    reason
                )
            }
            else -> Unit
        }
    }

    /**
     * Uses the activity's current tag list and playback position.
     */
    private fun warmupNextAfterClose() {
        warmupIfNeeded(activity.tagList, activity.currentPlaybackPositionMs())
    }

    private fun pickNextWarmupMarker(
        markerList: List<TimeTagInfoBean>,
        playbackPositionMs: Long
    ): TimeTagInfoBean? {
        // The position filter is strict, so a marker starting exactly at the current position is
        // not preloaded.
        return markerList.asSequence()
            .filter { VideoLearnProgressCache.isInteractiveQuestionMarker(it) }
            .filter { marker ->
                val context = resolveContext(marker) ?: return@filter false
                shouldAllowAutoShow(context)
            }
            .filter { (it.beginTime ?: 0L) > playbackPositionMs }
            .minByOrNull { it.beginTime ?: Long.MAX_VALUE }
    }

    /**
     * Null unless the marker is interactive, has a positive business id and a logged-in user
     * exists. Material comes from the marker if positive, else from the playback fallback: marker
     * material 0 with playback material 5 gives 5.
     */
    private fun resolveContext(marker: TimeTagInfoBean): OverlayContext? {
        if (!VideoLearnProgressCache.isInteractiveQuestionMarker(marker)) {
            return null
        }
        val businessId = VideoLearnProgressCache.resolveBusinessId(marker)
        if (businessId <= 0) {
            return null
        }
        val userId = VideoLearnProgressCache.currentUserId()
        if (userId <= 0) {
            return null
        }
        val materialId = marker.materialId?.takeIf { it > 0 }?.toLong() ?: playbackMaterialId
        if (materialId <= 0) {
            return null
        }
        return OverlayContext(userId = userId, materialId = materialId, businessId = businessId)
    }

    private fun shouldAllowAutoShow(context: OverlayContext): Boolean {
        return VideoLearnProgressCache.shouldAutoShowOverlay(
            context.userId,
            context.materialId,
            context.businessId
        )
    }

    /**
     * The preloaded base URL is used if present, otherwise the dictionary entry; the callback gets
     * null when neither yields a non-empty base.
     */
    private fun buildInteractiveUrl(
        businessId: Int,
        materialId: Long,
        callback: (String?) -> Unit
    ) {
        // Collects both URL sources into one path for logging and the callback.
        fun finalize(baseUrl: String?, source: String) {
            val finalUrl = if (baseUrl.isNullOrEmpty()) {
                null
            } else {
                appendQueryParams(
                    baseUrl = baseUrl,
                    businessId = businessId,
                    materialId = materialId
                )
            }
            LogUtils.i(
                TAG,
                "buildInteractiveUrl source=$source base=$baseUrl final=$finalUrl businessId=$businessId materialId=$materialId"
            )
            callback(finalUrl)
        }

        val cachedBaseUrl = VideoInteractiveH5PreloadManager.cachedInteractiveBaseUrl()
        if (!cachedBaseUrl.isNullOrEmpty()) {
            finalize(cachedBaseUrl, "preload_cache")
            return
        }

        WebAppManager.getUrlFromDict(activity, "video_interactive_v2") { url ->
            finalize(url?.ifEmpty { null }, "dict_video_interactive_v2")
        }
    }

    /**
     * Adds a fixed businessType, the two ids and cache and webApp flags. If Uri building throws,
     * the same parameters are concatenated by hand, using & when the base already has a query.
     */
    private fun appendQueryParams(baseUrl: String, businessId: Int, materialId: Long): String {
        return try {
            Uri.parse(baseUrl)
                .buildUpon()
                .appendQueryParameter("businessType", "409")
                .appendQueryParameter("businessId", businessId.toString())
                .appendQueryParameter("materialId", materialId.toString())
                .appendQueryParameter("viCacheEnabled", "0")
                .appendQueryParameter("webApp", "1")
                .build()
                .toString()
        } catch (e: Exception) {
            val separator = if (baseUrl.contains("?")) "&" else "?"
            "$baseUrl${separator}businessType=409&businessId=$businessId&materialId=$materialId&viCacheEnabled=0&webApp=1"
        }
    }

    /**
     * Log tag shared by every message from this class.
     */
    companion object {
        private const val TAG = "VideoInteractiveManager"
    }
}
