/*
 * Stores the follow-read correction rights on the fragment and only then calls
 * dynamicConfigBottomAction, so the field already holds the new rights when that call runs.
 */
package com.lorlavio.classroom.ui.fragment

import android.util.Log

import com.lorlavio.classroom.refactor.entity.SkuRights

class FollowReadCorrectionRightsAction(private val fragment: ClickReadFragment) : (SkuRights) -> Unit {
    override fun invoke(rights: SkuRights) {
                    Log.i(fragment.TAG, "检查跟读纠音sku状态 querySkuUserRights  pointFollowReadPronuncia observe result ${rights}")
                    fragment.followReadCorrectionSkuInfo = rights
                    fragment.dynamicConfigBottomAction()
    }
}
