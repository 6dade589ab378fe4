/*
 * Formats a size given in kilobytes as KB, MB or GB with two decimals, dividing by 1024 per unit
 * step.
 */
package com.lorlavio.classroom.refactor.core.extension

/** size 默认以kb为单位 */
internal object FileTextFormat : (Double) -> String {
    override fun invoke(sizeKb: Double): String {
        return if (sizeKb < 1024) { // 小于 1MB
            String.format("%.2f KB", sizeKb)
        } else if (sizeKb < 1024 * 1024) { // 小于 1GB
            // For example, 1536.0 gives "1.50 MB"; the separator follows the default locale.
            String.format("%.2f MB", sizeKb / 1024)
        } else {
            String.format("%.2f GB", sizeKb / (1024 * 1024))
        }
    }
}
