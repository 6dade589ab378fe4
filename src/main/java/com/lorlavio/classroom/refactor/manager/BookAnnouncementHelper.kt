/*
 * Decides whether the cached book announcement is shown as a popup or as a banner. Each show
 * method reads BookAnnouncementManager's cache, checks the form and platform codes and the
 * frequency rule, and passes markShown as the show callback. Popup and banner keep separate
 * frequency records.
 */
package com.lorlavio.classroom.refactor.manager

import android.content.Context
import android.view.ViewGroup
import com.lorlavio.classroom.popup.BookAnnouncementBanner
import com.lorlavio.classroom.popup.BookAnnouncementPopup

/**
 * 书籍公告统一入口
 *
 * 职责：
 * 1. fetchAndCache -> 调用接口拉取最新公告并缓存（MMKV）
 * 2. showPopupIfNeeded -> 检查缓存 + 展示类型 + 平台 + 频率控制，满足则显示弹窗
 * 3. showBannerIfNeeded -> 同上，满足则显示横幅条
 */
object BookAnnouncementHelper {

    /**
     * 异步拉取书籍最新公告并缓存到 MMKV
     * 调用超时或失败不影响页面正常使用（runCatching 吞掉异常）
     */
    suspend fun fetch(bookId: Int) {
        BookAnnouncementManager.fetchAndCache(bookId)
    }

    /**
     * 若满足展示条件，弹出公告弹窗
     * @return true = 已弹出，false = 不满足条件未弹出
     */
    fun showPopupIfNeeded(context: Context, bookId: Int): Boolean {
        // A popup needs form code "1" and platform code "1". A missing cache entry returns false.
        val data = BookAnnouncementManager.getCachedData(bookId) ?: return false
        if (!data.displayForms.contains("1")) return false
        if (!data.displayPlatforms.contains("1")) return false
        if (!BookAnnouncementManager.canShow(bookId, "popup")) return false

        // The frequency mark is written only when BookAnnouncementPopup runs this callback, not
        // when this method returns true.
        BookAnnouncementPopup.show(context, data) {
            BookAnnouncementManager.markShown(bookId, "popup")
        }
        return true
    }

    /**
     * 若满足展示条件，向 container 注入横幅条
     * @param container 横幅的父容器
     * @param fullWidth 是否让横幅撑满父容器宽度
     * @return true = 已注入，false = 不满足条件未显示
     */
    fun showBannerIfNeeded(container: ViewGroup, bookId: Int, fullWidth: Boolean = false): Boolean {
        val data = BookAnnouncementManager.getCachedData(bookId) ?: return false
        // A banner needs form code "2" and the same platform code "1" as the popup.
        if (!data.displayForms.contains("2")) return false
        if (!data.displayPlatforms.contains("1")) return false
        if (!BookAnnouncementManager.canShow(bookId, "banner")) return false

        BookAnnouncementBanner.show(container, data, fullWidth) {
            BookAnnouncementManager.markShown(bookId, "banner")
        }
        return true
    }
}
