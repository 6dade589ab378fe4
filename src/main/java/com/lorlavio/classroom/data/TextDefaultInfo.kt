/*
 * Mutable holder for a volume code and textbook id, both nullable.
 */
package com.lorlavio.classroom.data

data class TextDefaultInfo(
    /**
     * 当前册的code
     */
    var volumeCode: String?,

    /**
     * 教材版本id
     */
    var textbookId: Int?
)
