/*
 * Orders chapters by ascending sortNum and treats a missing sortNum as Int.MAX_VALUE, so 3 versus
 * null puts the chapter numbered 3 first.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.ChapterData

class FallbackSortNumComparator : Comparator<ChapterData> {
    override fun compare(left: ChapterData, right: ChapterData): Int {
        val first = left.sortNum ?: Int.MAX_VALUE
        val second = right.sortNum ?: Int.MAX_VALUE
        return compareValues(first, second)
    }
}
