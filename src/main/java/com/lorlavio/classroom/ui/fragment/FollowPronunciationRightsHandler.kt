/*
 * Handles the user's rights for the follow-pronunciation feature by logging them and then either
 * entering follow-read correction or showing a VIP purchase prompt. Entering needs both available
 * rights and the required permissions. When permissions are missing, it shows the permission popup
 * instead and stops. If the fragment has no activity, available rights lead to nothing.
 */
package com.lorlavio.classroom.ui.fragment

import android.util.Log

import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lorlavio.classroom.refactor.entity.SkuRights

class FollowPronunciationRightsHandler(private val fragment: ClickReadFragment) : (SkuRights) -> Unit {
    override fun invoke(rights: SkuRights) {
                    Log.i(fragment.TAG, "click FOLLOW_PRONUNCIATION querySkuUserRights  pointFollowReadPronuncia observe result ${rights}")
                    if (rights.checkAvailable()) {
                        fragment.activity?.let {
                            // 检查权限
                            if (!fragment.hasPermissions(it)) {
                                fragment.requestPermissionPop.show()
                                return@let
                            }
                            // VIP，进入跟读纠音模块
                            fragment.startFollowReadCorrection()
                        }
                    } else {
                        // 没权限，弹框提示
                        showConfirmBuyPopup(fragment.requireContext(), BuyType.VIP, rights.userVipData, suffixStr = "功能")
                    }
    }
}
