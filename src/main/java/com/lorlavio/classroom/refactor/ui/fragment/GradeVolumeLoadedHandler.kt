/*
 * Stores the tabs and volume list loaded for the new grade, refreshes the volume label, then calls
 * postGradeVolumeChangeRefresh after the assignments so the refresh sees the new lists.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import com.lorlavio.classroom.data.SysDictItem

/**
 * 加载年级学期字典完成回调：更新 tabs/volumeList，刷新学期显示，再执行切换年级后的刷新。
 */
class GradeVolumeLoadedHandler(
    private val fragment: SynchronousCoursesFragment
) : (ArrayList<SysDictItem>, ArrayList<SysDictItem>) -> Unit {
    override fun invoke(tabsList: ArrayList<SysDictItem>, volumeListData: ArrayList<SysDictItem>) {
        fragment.tabs = tabsList
        fragment.volumeList = volumeListData
        fragment.updateVolumeDisplay()
        fragment.postGradeVolumeChangeRefresh()
    }
}
