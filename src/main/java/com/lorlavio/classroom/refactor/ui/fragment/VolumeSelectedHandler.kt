/*
 * Applies a version chosen in BookVolumePop. It syncs the popup's list, stores the volume code
 * globally and the textbook id for the subject, relabels the tab and reloads that subject's data.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.appcompat.widget.AppCompatTextView

import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.BookVolumeInfoData
import com.lorlavio.classroom.popup.BookVolumePop
import com.google.android.material.tabs.TabLayout

/**
 * 册别选择回调：更新 TextBookId、更新 Tab 文字、刷新当前科目数据。
 */
class VolumeSelectedHandler(
    private val popup: BookVolumePop,
    private val fragment: SynchronousCoursesFragment,
    private val currentSubjCode: String,
    private val textView: AppCompatTextView?,
    private val tab: TabLayout.Tab
) : (Int, String, String, String, String, ArrayList<BookVolumeInfoData>) -> Unit {
    override fun invoke(
        textBookId: Int,
        volumeCode: String,
        volumeType: String,
        versionName: String,
        volumeName: String,
        versionList: ArrayList<BookVolumeInfoData>
    ) {
        // The popup's list contents are replaced in place with the list passed to this callback.
        popup.versionList.clear()
        popup.versionList.addAll(versionList)
        ConfigHelper.volumeCode = volumeCode
        fragment.tabTextBookIdMap[currentSubjCode] = textBookId
        // A textbook id of 0 shows the bare title; otherwise the version is appended as a suffix,
        // so the title Math with version V2 gives Math·V2.
        textView?.text = if (textBookId == 0) {
            fragment.titles.getOrNull(tab.position) ?: ""
        } else {
            "${fragment.titles.getOrNull(tab.position)}·${fragment.truncateIfNeeded(versionName)}"
        }
        fragment.updateData(currentSubjCode, tab.position, textBookId)
    }
}
