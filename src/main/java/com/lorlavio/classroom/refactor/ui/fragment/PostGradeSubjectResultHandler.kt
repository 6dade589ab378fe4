/*
 * Handles one subject's version result during the refresh after a grade change. It records the
 * subject's textbook id and version name and updates that subject's tab label. It then asks the
 * fragment to load the subject at index + 1, so subjects are fetched one after another.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.appcompat.widget.AppCompatTextView

import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.BookVolumeInfoData

/**
 * 切换年级后获取科目版本结果回调：缓存版本、更新 Tab 文字，再加载下一科目。
 */
class PostGradeSubjectResultHandler(
    private val fragment: SynchronousCoursesFragment,
    private val subjCode: String,
    private val index: Int,
    private val savedTabIndex: Int,
    private val subjName: String,
    private val volumeCode: String
) : (Int, String, List<BookVolumeInfoData>) -> Unit {
    override fun invoke(textBookId: Int, versionName: String, versionListData: List<BookVolumeInfoData>) {
        // A detached fragment or a missing view returns before anything is recorded, which also
        // ends the chain.
        if (!fragment.isAdded || fragment.view == null) return
        fragment.tabTextBookIdMap[subjCode] = textBookId
        fragment.tabVersionNamesMap[subjCode] = versionName
        // The first subject also supplies the shared version list and the default textbook and
        // volume.
        if (index == 0) {
            fragment.versionList.clear()
            fragment.versionList.addAll(versionListData)
            fragment.defaultTextBookId = textBookId
            fragment.defaultVolumeCode = versionListData.find { it.id == textBookId }?.volumeCode
            ConfigHelper.textBookId = textBookId
        }
        // Only the saved tab gets the version suffix: for example, subject Math with version V1
        // reads Math·V1, and every other tab shows only the subject name.
        val newTabText = if (index == savedTabIndex && versionName.isNotEmpty()) {
            "$subjName·${fragment.truncateIfNeeded(versionName)}"
        } else {
            subjName
        }
        fragment.binding.tabLayout.getTabAt(index)?.customView?.findViewById<AppCompatTextView>(R.id.tab_text)?.text = newTabText
        SynchronousCoursesFragment.`postGradeVolumeChangeRefresh$loadSubjectAt$26`(
            fragment,
            savedTabIndex,
            volumeCode,
            index + 1
        )
    }
}
