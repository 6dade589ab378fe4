/*
 * Shares one chapter list that updateChapterList replaces whole and getChapterAt reads by index.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorlavio.classroom.data.ChapterData

class SharedChapterViewModel:ViewModel() {
    private var _chapterList = MutableLiveData<List<ChapterData>>()
    val chapterList : LiveData<List<ChapterData>> = _chapterList

    fun updateChapterList(newList:List<ChapterData>?) {
        // Null becomes an empty list, so this setter never posts null.
        _chapterList.value = newList?: emptyList()
    }

    fun getChapterAt(position:Int):ChapterData? {
        // Returns null before any update or for a bad index, e.g. 3 on three chapters.
        return chapterList.value?.getOrNull(position)
    }
}
