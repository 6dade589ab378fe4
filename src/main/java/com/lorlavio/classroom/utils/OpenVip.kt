/*
 * skuCode is only logged, so every right opens the same page. requireContext() throws for a
 * detached fragment.
 */
package com.lorlavio.classroom.utils

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity

/** Opens the VIP purchase page for a right the user lacks (skuCode names that right). */
fun Fragment.openVip(skuCode: String?) {
    LogUtils.d("openVip", "right=$skuCode")
    VipCommodityActivity.jumpVipCommodity(requireContext())
}
