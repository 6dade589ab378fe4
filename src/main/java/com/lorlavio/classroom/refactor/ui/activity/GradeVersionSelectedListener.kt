package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.ui.popup.SelectGradeCommonPop

/**
 * 年级/版本选择结果处理。
 */
class GradeVersionSelectedListener(
    private val activity: VideoCenterActivity,
    private val pop: SelectGradeCommonPop
) : (String?, String, String, String) -> Unit {

    override fun invoke(
        gradeCode: String?,
        gradeName: String,
        version: String,
        versionName: String
    ) {
        activity.request.data?.gradeCode = gradeCode
        activity.gradeIdTemp = gradeCode
        // An empty version falls back to pop.defaultVolume for volumeTemp, but the request's
        // volumeCode still gets the raw version, which may be empty.
        activity.volumeTemp = version.ifEmpty { pop.defaultVolume }
        activity.request.data?.volumeCode = version
        // Both request fields are set before fetchData(1), so the reload from page 1 uses the new
        // grade and version.
        activity.fetchData(1)
        activity.getVipList()
        activity.mBinding.tvTopGrade.text = "$gradeName/$versionName"
    }
}
