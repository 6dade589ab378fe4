/*
 * Decides whether a detail page may handle the back press for gray routing.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import com.lorlavio.classroom.data.BookResourceDetailData

/**
 * 书籍详情页后退导流的统一判定入口。
 *
 * 这里集中维护“哪些来源页允许命中灰度”以及摄像头页不接管 back 的规则。
 */
object BookDetailNewBackRouteHelper {
    /**
     * Exact name matches only; a null source never matches.
     */
    private val supportedSources = setOf(
        "BookDetailNewFragment",
        "BookResourceDetailFragment"
    )

    /**
     * 判断当前详情页进入 back 导流分支之前，是否允许接管本次后退。
     */
    fun shouldHandleGrayBack(
        from: String?,
        bookData: BookResourceDetailData?
    ): Boolean {
        if (from == "CameraFragment") {
            // 摄像头页不参与返回导流
            return false
        }
        // A missing book or a null route mode means no takeover.
        if (bookData?.detailRouteMode == null) return false
        return from in supportedSources
    }
}
