/*
 * Orders possibly-null chapters by sortNum; a null chapter or a null sortNum sorts before any
 * number.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.ChapterData

class MenuSelectComparator : Comparator<ChapterData?> {
    override fun compare(
        left: ChapterData?,
        right: ChapterData?
    ): Int {
        return compareValues(left?.sortNum, right?.sortNum)
    }
}
