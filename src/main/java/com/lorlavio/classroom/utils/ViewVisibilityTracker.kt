/*
 * Keeps a list of views, each paired with an event id, and runs each view's callback once when
 * enough of the view is on screen (at least the threshold fraction of its area). trackView adds an
 * entry and schedules a first check, and checkAllVisibility re-checks every entry. reportedEvents
 * is shared by all checks, so a given id fires at most once until reset or clear empties it.
 */
package com.lorlavio.classroom.utils

import android.graphics.Rect
import android.view.View
import com.blankj.utilcode.util.LogUtils

/**
 * View 可见性追踪工具类
 */
class ViewVisibilityTracker {
    
    data class TrackedView(
        val view: View,
        val eventId: String,
        val onVisible: () -> Unit
    )
    
    private val trackedViews = mutableListOf<TrackedView>()
    private val reportedEvents = mutableSetOf<String>()
    private var visibilityThreshold: Float = 0.5f
    
    /**
     * 添加需要追踪可见性的 View
     */
    fun trackView(eventId: String, view: View, onVisible: () -> Unit) {
        // One entry is kept per id. An id already in reportedEvents stays reported, so tracking it
        // again will not fire a second time.
        trackedViews.removeAll { it.eventId == eventId }
        val tracked = TrackedView(view, eventId, onVisible)
        trackedViews.add(tracked)
        
        // Posting runs the check later on the view's message queue, so a view that has not been
        // measured yet has a chance to get its size first.
        view.post {
            checkViewVisibility(tracked)
        }
    }
    
    /**
     * 检查所有被追踪 View 的可见性
     */
    fun checkAllVisibility() {
        trackedViews.forEach { tracked ->
            checkViewVisibility(tracked)
        }
    }
    
    /**
     * 重置上报状态
     */
    fun reset() {
        reportedEvents.clear()
        trackedViews.clear()
    }
    
    /**
     * 清除所有追踪
     */
    fun clear() {
        trackedViews.clear()
        reportedEvents.clear()
    }
    
    /**
     * 设置可见性阈值
     */
    fun setVisibilityThreshold(threshold: Float) {
        // Clamped to the range 0 to 1. For example, 1.5 becomes 1, which means the whole view must
        // be on screen.
        this.visibilityThreshold = threshold.coerceIn(0f, 1f)
    }
    
    private fun checkViewVisibility(tracked: TrackedView) {
        if (reportedEvents.contains(tracked.eventId)) {
            return
        }
        
        if (isViewVisible(tracked.view)) {
            reportedEvents.add(tracked.eventId)
            tracked.onVisible()
            LogUtils.d("ViewVisibilityTracker", "上报事件: ${tracked.eventId}")
        }
    }
    
    private fun isViewVisible(view: View): Boolean {
        if (view.width == 0 || view.height == 0) {
            return false
        }
        
        if (view.visibility != View.VISIBLE) {
            return false
        }
        
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) {
            return false
        }
        
        // Example: a 100x200 view with a 100x100 visible rect gives 0.5, which passes the default
        // threshold of 0.5.
        val visibleArea = rect.width().toDouble() * rect.height().toDouble()
        val totalArea = (view.width * view.height).toDouble()
        
        if (totalArea == 0.0) {
            return false
        }
        
        val visibilityPercentage = visibleArea / totalArea
        return visibilityPercentage >= visibilityThreshold
    }
}
