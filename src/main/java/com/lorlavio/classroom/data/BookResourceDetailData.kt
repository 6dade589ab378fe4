/*
 * Bundles the parameters for opening a book lesson's detail page into one Serializable value, so
 * the whole set can be serialized and passed along as a single object.
 */
package com.lorlavio.classroom.data

import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewRouteMode
import java.io.Serializable

/**
 * Only the first seven fields must be given. The scan fields default to null and the flags to
 * false when the caller leaves them out. Only name and h5PageUrl are var, so they can change after
 * construction, which also changes equals and hashCode.
 */
data class BookResourceDetailData(
    val bookId: Int,
    val rankId: String,
    val selectId: Int,
    val type: String, // 课时类型
    val rankClassifyId: String,// 多排序id
    val inCodesContentsId: String,// 内码对应课时类型id
    val isScan: Boolean,
    var name: String = "",
    val thumbUrl: String = "",
    val id: Int = 0,
    // app课时详情路由参数，用于获取h5完整地址
    var h5PageUrl: String = "",
    val buySectionStatusData: BuySectionStatusData? = null,

    // 扫码分享不用查询的状态
    val scanBuyStatus: Int? = null,

    // 扫码购买类型
    val scanBuyType: Int? = null,

    // 扫码：课时详情路由模式
    val detailRouteMode: BookDetailNewRouteMode? = null,

    // 扫码：扫码页面业务类型
    val scanBusinessType: Int? = null,
    val returnToBookDetail: Boolean = false,
    // 精读：opened from a web page's precision-reading entry
    val precisionReading: Boolean = false,
) : Serializable
