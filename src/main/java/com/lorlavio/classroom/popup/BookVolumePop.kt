package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.data.BookVolumeInfoData
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView

fun showBookVolumePopup(
    context: Context,
    gradeName: String,
    list: ArrayList<SysDictItem>,
    version: String,
    selectVolume: String,
    mSubjectCode: String,
    gradeCode: String,
    cityCode: String,
    defaultBookId: Int? = null,
    defaultVolumeCode: String? = null,
    versionList: ArrayList<BookVolumeInfoData>,
    hideVolumeSection: Boolean = false,
    popup: BookVolumePop.() -> Unit
) {
    // Shows without an anchor view and destroys the popup on dismiss, so every call builds a fresh
    // instance with the given defaults.
    BookVolumePop(
        context,
        gradeName,
        list,
        version,
        selectVolume,
        mSubjectCode,
        gradeCode,
        cityCode,
        defaultBookId,
        defaultVolumeCode,
        versionList,
        hideVolumeSection
    ).apply(popup).showT(isDestroyOnDismiss = true)
}
