/*
 * Routes the user's choice from the upgrade prompt. When a grade code is present, the handler
 * either keeps the current grade or starts an upgrade, and UpgradeGradeCallback observes the
 * outcome. UpgradeGradeToast is handed to elseNull.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.elseNull

private class UpgradeGradeResultHandler(
    var requestAdPop: () -> Unit,
    var fragment: MainFragment
) : (Boolean, String?, String?) -> Unit {
    override fun invoke(isStay: Boolean, gradeCode: String?, gradeName: String?) {
        gradeCode?.let {
            if (isStay) {//当前学段暂不升级
                fragment.homeViewModel.stayGrade(it)
            } else {//点击升级到下一个学段
                // The fragment serves as the lifecycle owner here, so LiveData delivers the result
                // only while the fragment is active and removes the observer once it is destroyed.
                fragment.homeViewModel.upGrade(it).observe(fragment, UpgradeGradeCallback(gradeName, fragment, it))
            }
        }.elseNull(UpgradeGradeToast)//没有升级数据
        // This call sits outside the let block, so the ad popup request runs on every path.
        requestAdPop()
    }
}
