/*
 * Holds category data keyed by position in a LiveData map. Each update copies the current map,
 * sets one entry and publishes the copy.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.net.RequestViewModel

class CourseViewModel : RequestViewModel() {
    private val _categoryData = MutableLiveData<Map<Int, CruseInfoData>>()
    val categoryData: LiveData<Map<Int, CruseInfoData>>
        get() = _categoryData

    /**
     * 更新指定位置中分类的数据
     */
    fun updatePositionData(position: Int, category: CruseInfoData) {
        // Works on a copy, or on an empty map when nothing has been set yet, so the map already
        // published is not altered.
        val positionData = _categoryData.value?.toMutableMap() ?: mutableMapOf()
        // Setting a position that already exists replaces its earlier entry.
        positionData[position] = category
        _categoryData.value = positionData
    }
}
