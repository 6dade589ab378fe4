/*
 * Holds one material item's details and turns both prices into whole-number strings; a null price
 * gives a null string.
 */
package com.lorlavio.classroom.data

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * salePrice is mutable, so formatSalePrice is recomputed on each read.
 */
data class MaterialDetailInfo(
    val id: Int?,
    val businessId: Int?,
    val libraryName: String?,
    val librarySize: String?,
    val cover: String?,
    val coverName: String?,
    val libraryUrl: String?,
    val libraryUrlName: String?,
    var salePrice: Double?,
    val originalPrice: Double?,
    val exchangeCount: Int?,
    val saleMode: Int?,
    val orderNum: Int?,
    val isList: Int?,
    val hasOwned: Int?,
    val isHave: Int?,
    val studyCount: Int?
) {

    //取整，.5 向下舍入
    val formatSalePrice: String?
        get() = salePrice?.let {
            // HALF_DOWN makes 2.5 give "2" and 2.6 give "3"; toPlainString stops 10.0 from
            // becoming "1E+1" after the trailing zero is stripped.
            BigDecimal.valueOf(it).setScale(0, RoundingMode.HALF_DOWN).stripTrailingZeros()
                .toPlainString()
        }

    //取整，.5 向下舍入
    val formatOriginalPrice: String?
        get() = originalPrice?.let {
            // Same rounding as the sale price, so 99.5 gives "99".
            BigDecimal.valueOf(it).setScale(0, RoundingMode.HALF_DOWN).stripTrailingZeros()
                .toPlainString()
        }
}
