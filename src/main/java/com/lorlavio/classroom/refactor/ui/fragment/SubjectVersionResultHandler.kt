/*
 * Handles one subject's version result while defaults are loaded for all subjects. It caches the
 * subject's textbook id and version name, then calls the loader for index + 1, so subjects load in
 * sequence.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.BookVolumeInfoData

/**
 * 获取科目版本结果回调：缓存默认 textBookId、版本列表并存入 Map，再加载下一科目。
 */
class SubjectVersionResultHandler(
    private val fragment: SynchronousCoursesFragment,
    private val subjCode: String,
    private val index: Int,
    private val volumeCode: String
) : (Int, String, List<BookVolumeInfoData>) -> Unit {
    override fun invoke(textBookId: Int, versionName: String, versionListData: List<BookVolumeInfoData>) {
        // A detached fragment or a missing view ends the chain here.
        if (!fragment.isAdded || fragment.view == null) return
        fragment.tabTextBookIdMap[subjCode] = textBookId
        fragment.tabVersionNamesMap[subjCode] = versionName
        if (index == 0) {
            fragment.versionList.clear()
            fragment.versionList.addAll(versionListData)
            fragment.defaultTextBookId = textBookId
            fragment.defaultVolumeCode = versionListData.find { it.id == textBookId }?.volumeCode
            // The volume code is replaced only when it is empty or equal to "volumeLast". It falls
            // back to the passed volumeCode when the matched book has no volume code.
            if (ConfigHelper.volumeCode.isEmpty() || ConfigHelper.volumeCode == "volumeLast") {
                ConfigHelper.volumeCode = fragment.defaultVolumeCode ?: volumeCode
                fragment.updateVolumeDisplay()
            }
            ConfigHelper.textBookId = textBookId
        }
        SynchronousCoursesFragment.`loadAllSubjectsDefaultsThenTryLoadTab$loadSubjectAt`(
            fragment,
            volumeCode,
            index + 1
        )
    }
}
