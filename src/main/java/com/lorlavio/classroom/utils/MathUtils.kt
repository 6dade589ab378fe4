/*
 * Parses capacity strings through BigDecimal into doubles and formats capacity doubles, printing
 * whole values with one decimal place.
 */
package com.lorlavio.classroom.utils

import java.math.BigDecimal
import java.util.Locale

object MathUtils {
    /**
     * 将库容量字符串转换为 `Double` 类型
     * 空串或无法解析时返回 0.0
     */

    fun formatLibrarySizeToDouble(valueStr: String?): Double {
        if (valueStr.isNullOrEmpty()) return 0.0
        return try {
            val bigDec = BigDecimal(valueStr)
            val value =  bigDec .toDouble()
            // A zero scale after stripping zeros means a whole number; "5.00" parses to 5.0.
            if (bigDec.stripTrailingZeros().scale() == 0) {
                String.format(Locale.US, "%.1f", value).toDouble()
            }else value
        } catch (e: Exception) {
            0.0
        }
    }
    /**
     * 将库容量格式化为字符串，小数部分为零时保留一位小数
     */
    fun formatLibrarySize(value: Double):String{
        // Only the first two decimals are tested: 3.004 gives 300, remainder 0, and prints "3.0".
        return if ((value*100).toInt() % 100 == 0){
            // 一位小数
            "%.1f".format(value)
        }else{
            value.toString()
        }
    }
}
