/*
 * Receives a subject's version list and makes it the fragment's current list. It then opens a
 * BookVolumePop for choosing a version, with the volume section hidden. The popup starts with the
 * tab's current version and the global volume code selected. VolumeSelectedHandler handles the
 * choice and writes it back to the same tab.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.appcompat.widget.AppCompatTextView

import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.BookVolumeInfoData
import com.lorlavio.classroom.popup.BookVolumePop
import com.lorlavio.classroom.utils.ToastCustomer
import com.google.android.material.tabs.TabLayout

/**
 * 获取科目版本列表完成回调：拼装版本列表、注入默认版本与年级名，弹出 BookVolumePop。
 */
class VersionListLoadedHandler(
    private val fragment: SynchronousCoursesFragment,
    private val currentSubjCode: String,
    private val currentTabTextId: Int,
    private val textView: AppCompatTextView?,
    private val tab: TabLayout.Tab
) : (List<BookVolumeInfoData>) -> Unit {
    override fun invoke(loadedVersionList: List<BookVolumeInfoData>) {
        // requireActivity needs an attached fragment, so a result that arrives after detaching is
        // dropped.
        if (!fragment.isAdded) return
        if (loadedVersionList.isEmpty()) {
            ToastCustomer.show("未配置教材版本")
            return
        }
        val mutableVersionList = ArrayList(loadedVersionList)
        fragment.versionList.clear()
        fragment.versionList.addAll(mutableVersionList)
        // Prefers the version whose id matches currentTabTextId; otherwise it uses the first
        // entry's version.
        val currentVersionName = mutableVersionList.find { it.id == currentTabTextId }?.version
            ?: mutableVersionList.firstOrNull()?.version ?: ""
        // gradeName falls back to grade when it is null or empty, and the popup receives its own
        // copy of the version list.
        BookVolumePop(
            context = fragment.requireActivity(),
            gradeName = fragment.gradeName?.takeIf { it.isNotEmpty() } ?: (fragment.grade ?: ""),
            list = fragment.volumeList,
            selectVersion = currentVersionName,
            selectVolumeCode = ConfigHelper.volumeCode,
            mSubjectCode = currentSubjCode,
            gradeCode = fragment.gradeId ?: "",
            cityCode = fragment.cityCode ?: "",
            defaultBookId = fragment.defaultTextBookId,
            defaultVolumeCode = fragment.defaultVolumeCode,
            versionList = ArrayList(mutableVersionList),
            hideVolumeSection = true
        ).apply {
            selectTypeListener = VolumeSelectedHandler(
                    this,
                    fragment,
                    currentSubjCode,
                    textView,
                    tab
                )
        }.showT(false, false, true, false, false, 0)
    }
}
