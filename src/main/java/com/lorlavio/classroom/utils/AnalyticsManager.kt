/*
 * Wraps the Umeng MobclickAgent SDK for custom events, page views, profile sign-in and sign-out,
 * and the common properties registered on every event. Until initializeIfNeeded succeeds, which
 * needs UMConfigure.getInitStatus to be true, track queues events and refreshSuperProperties keeps
 * only the latest requested property set. Once initialization is marked done, it applies the
 * stored properties first and then replays the queued events in their original order.
 * currentPageId links successive page views by supplying refer_page. pendingEvents and
 * pendingSuperProperties are shared state guarded by pendingLock.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.os.Build
import android.util.Log

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import kotlin.collections.ArrayDeque

import org.json.JSONObject

/**
 * 友盟埋点统一封装：集中管理初始化、通用属性以及事件上报。
 */
object AnalyticsManager {

    /**
     * When the queue is full the oldest event is dropped, so the 65th early event evicts the
     * first.
     */
    private const val PENDING_EVENT_LIMIT = 64

    /**
     * Volatile lets the unlocked checks in initializeIfNeeded and track see the write made inside
     * the synchronized block.
     */
    @Volatile
    private var isInitialized = false

    private val pendingLock = Any()
    private val pendingEvents = ArrayDeque<PendingEvent>()
    /**
     * Each call before initialization overwrites this, so only the last requested set is applied.
     */
    private var pendingSuperProperties: SuperProperties? = null

    private var currentPageId: String? = null

    /**
     * Returns without effect while the SDK reports not initialized, so it can be called again
     * later. Both flushes run after isInitialized is true, so replayed events go straight to the
     * SDK instead of being queued again.
     */
    fun initializeIfNeeded(context: Context, channel: String) {
        if (isInitialized) return
        synchronized(this) {
            if (isInitialized) return
            if (!UMConfigure.getInitStatus()) return
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            // isInitialized is still false here, so this only replaces pendingSuperProperties with
            // a set holding just the channel. flushPendingProperties then applies that set,
            // resolving login state and user ID from UserProvider.
            refreshSuperProperties(context = context, channel = channel)
            isInitialized = true
        }
        flushPendingProperties(context)
        flushPendingEvents(context)
    }

    /**
     * Before initialization the raw map is queued and sanitized only on replay. An empty result
     * after sanitizing goes through onEvent instead of onEventObject.
     */
    fun track(context: Context, eventName: String, properties: Map<String, Any?> = emptyMap()) {
        if (!isInitialized) {
            enqueuePending(eventName, properties)
            return
        }
        val sanitized = sanitize(properties)
        Log.d("AnalyticsTrack", "track: $eventName, params: $sanitized")
        if (sanitized.isEmpty()) {
            MobclickAgent.onEvent(context, eventName)
        } else {
            MobclickAgent.onEventObject(context, eventName, sanitized)
        }
    }

    /**
     * Any page_id or refer_page key passed by the caller is overwritten. If "home" starts and then
     * "login" starts, the login view carries refer_page "home"; the first page gets "".
     */
    fun trackPageStart(context: Context, pageId: String, properties: Map<String, Any?> = emptyMap()) {
        val enrichedProps = properties.toMutableMap().apply {
            this["page_id"] = pageId
            this["refer_page"] = currentPageId ?: ""
        }
        track(context, AnalyticsEventName.PAGE_VIEW, enrichedProps)
        currentPageId = pageId
    }

    /**
     * stay_ms is taken as given, because this method does no timing of its own.
     */
    fun trackPageEnd(context: Context, pageId: String, stayMilliseconds: Long, properties: Map<String, Any?> = emptyMap()) {
        val enrichedProps = properties.toMutableMap().apply {
            this["page_id"] = pageId
            this["stay_ms"] = stayMilliseconds
        }
        track(context, AnalyticsEventName.PAGE_STAY, enrichedProps)
        // Clears only when the same page ends, so ending an older page after a newer one started
        // keeps the newer one as the referrer.
        if (currentPageId == pageId) {
            currentPageId = null
        }
    }

    /**
     * A blank userId sends nothing at all. SDK sign-in happens only after initialization, while
     * the properties are either applied or stored as pending.
     */
    fun login(context: Context, userId: String, loginType: String, properties: Map<String, Any?> = emptyMap()) {
        if (userId.isBlank()) return
        if (isInitialized) {
            MobclickAgent.onProfileSignIn(userId)
        }
        refreshSuperProperties(context, isLoggedIn = true, userId = userId)
        val merged = properties.toMutableMap().apply {
            put("user_id", userId)
            put("login_type", loginType)
        }
        track(context, AnalyticsEventName.LOGIN_SUCCESS, merged)
    }

    /**
     * The event is tracked before the properties are reset, so after initialization it still
     * carries the logged-in properties.
     */
    fun logout(context: Context, reason: String) {
        track(context, AnalyticsEventName.LOGOUT, mapOf("logout_type" to reason))
        if (isInitialized) {
            MobclickAgent.onProfileSignOff()
        }
        // Passing "" instead of null stops applySuperProperties from falling back to
        // UserProvider's ID.
        refreshSuperProperties(context, isLoggedIn = false, userId = "")
    }

    /**
     * A null argument means "resolve at apply time", not "keep the previous value", because each
     * apply replaces the whole set.
     */
    fun refreshSuperProperties(
        context: Context,
        isLoggedIn: Boolean? = null,
        userId: String? = null,
        channel: String? = null
    ) {
        if (!isInitialized || !UMConfigure.getInitStatus()) {
            synchronized(pendingLock) {
                pendingSuperProperties = SuperProperties(isLoggedIn, userId, channel)
            }
            return
        }
        applySuperProperties(context, isLoggedIn, userId, channel)
    }

    private fun applySuperProperties(
        context: Context,
        isLoggedIn: Boolean?,
        userId: String?,
        channel: String?
    ) {
        // A UserProvider ID is used only if it is positive, so an ID of 0 or a missing ID becomes
        // "".
        val resolvedUserId = userId ?: UserProvider.getUserId()?.takeIf { it > 0 }?.toString().orEmpty()
        val resolvedIsLoggedIn = isLoggedIn ?: UserProvider.isLogin()
        val params = JSONObject().apply {
            put("platform", "android")
            put("app_version", AppUtils.getAppVersionName())
            put("app_build", AppUtils.getAppVersionCode().toString())
            // An explicit channel wins; otherwise ConfigHelper.channel is used, or "official" when
            // that is blank.
            put("channel", channel ?: ConfigHelper.channel.ifBlank { "official" })
            put("device_model", DeviceUtils.getModel())
            put("os_version", Build.VERSION.RELEASE ?: "")
            put("login_status", if (resolvedIsLoggedIn == true) "1" else "0")
            put("user_id", resolvedUserId)
        }
        // Clearing first stops keys from an earlier set from staying registered.
        MobclickAgent.clearPreProperties(context)
        MobclickAgent.registerPreProperties(context, params)
    }

    // 初始化前缓存事件，超出上限时丢弃最早的一条
    private fun enqueuePending(eventName: String, properties: Map<String, Any?>) {
        synchronized(pendingLock) {
            if (pendingEvents.size >= PENDING_EVENT_LIMIT) {
                pendingEvents.removeFirst()
            }
            pendingEvents.addLast(PendingEvent(eventName, properties))
        }
    }

    private fun flushPendingEvents(context: Context) {
        // The queue is copied and emptied under the lock, and tracking happens outside it; an
        // empty queue returns from the whole method.
        val events = synchronized(pendingLock) {
            if (pendingEvents.isEmpty()) return
            ArrayList<PendingEvent>(pendingEvents).also { pendingEvents.clear() }
        }
        events.forEach { pending ->
            track(context, pending.eventName, pending.properties)
        }
    }

    /**
     * A property set is always applied; with nothing pending, every value is resolved from
     * UserProvider and ConfigHelper.
     */
    private fun flushPendingProperties(context: Context) {
        val pending = synchronized(pendingLock) {
            pendingSuperProperties.also { pendingSuperProperties = null }
        }
        if (pending != null) {
            applySuperProperties(context, pending.isLoggedIn, pending.userId, pending.channel)
        } else {
            applySuperProperties(context, null, null, null)
        }
    }

    /**
     * A null loginType gives "".
     */
    fun loginTypeValue(loginType: LoginType?): String = loginType?.code.orEmpty()

    /**
     * Blank keys and null values are dropped, and other values become "1"/"0", numbers, strings or
     * toString(). For example {"a": true, "": 5, "b": null} becomes {"a": "1"}.
     */
    private fun sanitize(properties: Map<String, Any?>): Map<String, Any?> {
        val sanitized = mutableMapOf<String, Any?>()
        properties.forEach { (key, value) ->
            if (key.isBlank() || value == null) return@forEach
            val safeValue = when (value) {
                is String -> value
                is Number -> value
                is Boolean -> if (value) "1" else "0"
                else -> value.toString()
            }
            sanitized[key] = safeValue
        }
        return sanitized
    }

    /**
     * Holds the caller's map as passed, without copying it.
     */
    private data class PendingEvent(val eventName: String, val properties: Map<String, Any?>)

    private data class SuperProperties(
        val isLoggedIn: Boolean?,
        val userId: String?,
        val channel: String?
    )
}
