/*
 * Groups a book's sales mode, prices and visibility with its VIP rights tags and rights scopes;
 * every field is mutable and nullable.
 */
package com.lorlavio.classroom.data

/**
 * Unlike SalesConfig this class is not Serializable, and exchangeDesc may be omitted.
 */
data class SalesConfigInfo(
    var booksId: Int?,
    var bookName: String?,
    var picUrl: String?,
    var salesModeStatus: Boolean?,
    var salesMode: Int?,
    var salesPrice: Double?,
    var originalPrice: Double?,
    var vipRightsTagIds: List<String>?,
    var rightScopeList: List<RightScopeInfo>?,
    var listingStatus: Boolean?,
    var isHidden: Boolean?,
    //额外
    var exchangeDesc: String?=null,

)
