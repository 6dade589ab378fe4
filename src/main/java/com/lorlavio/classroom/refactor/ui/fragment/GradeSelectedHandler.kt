/*
 * Applies a grade and volume picked by the user to the fragment's labels and, once tabs exist,
 * starts a fresh dictionary load whose result goes to GradeVolumeLoadedHandler.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.SysDictItem

/**
 * 选择年级回调：更新年级/学期显示、重置状态并加载学期字典。
 */
class GradeSelectedHandler(
    private val fragment: SynchronousCoursesFragment
) : (SysDictItem?, SysDictItem?) -> Unit {
    override fun invoke(gradeItem: SysDictItem?, volumeItem: SysDictItem?) {
        fragment.gradeId = gradeItem?.itemValue ?: ""
        fragment.gradeName = gradeItem?.itemName ?: "--"
        ConfigHelper.volumeCode = volumeItem?.itemValue ?: ""
        fragment.binding.tvSelectGrade.text = fragment.gradeName
        fragment.updateVolumeDisplay()
        // With no tabs yet only the labels change; otherwise cached textbook ids and course
        // requests are dropped and bumpGen is called before loading the new grade.
        if (fragment.tabs.isNotEmpty()) {
            fragment.isSelectGrade = true
            fragment.pendingGradeVolumeChange = true
            fragment.tabTextBookIdMap.clear()
            fragment.loadedCourseRequestMap.clear()
            fragment.mViewModel.bumpGen()
            fragment.mViewModel.loadDictData(fragment.gradeId, GradeVolumeLoadedHandler(fragment))
        }
    }
}
