/*
 * Orders chapters by ascending sortNum with compareValues, which puts a null sortNum before any
 * number.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.ChapterData

class ChapterSortNumComparator2 : Comparator<ChapterData> {
    override fun compare(left: ChapterData, right: ChapterData): Int {
        return compareValues(left.sortNum, right.sortNum)
    }
}
