/*
 * Receives a grade code and, only while needRequestApiGrade is true, passes it to the fragment's
 * upgrade and ad popup check.
 */
package com.lorlavio.classroom.ui.fragment

private class LoadDataGradeCallback(
    var needRequestApiGrade: Boolean,
    var fragment: MainFragment
) : (String?) -> Unit {
    override fun invoke(gradeCode: String?) {
        // The flag is a var read on each call, so changing it affects later invocations; a null
        // gradeCode is still forwarded.
        if (needRequestApiGrade) {
            fragment.checkUpgradeGradeAndAdPop(gradeCode) // 请求是否有升级弹窗或广告弹窗
        }
    }
}
