/*
 * Formats price values for display.
 */
package com.lorlavio.classroom.utils

import java.math.BigDecimal
import java.math.RoundingMode

object CalculateUtils {
    /**
     * Price text without needless zeros: 19.90 -> "19.9", 20.00 -> "20", null -> "0".
     * Accepts numbers or numeric strings as the price fields come in either form.
     */
    fun formatSalePrice(price: Any?): String {
        // Numbers go through toString(), so a double such as 19.9 is not expanded to its exact
        // binary value. Unparseable strings give "0".
        val value = when (price) {
            is Number -> BigDecimal(price.toString())
            is String -> price.toBigDecimalOrNull()
            else -> null
        } ?: return "0"
        // toPlainString() avoids exponent form, since 20.00 stripped of zeros becomes 2E+1.
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }
}
