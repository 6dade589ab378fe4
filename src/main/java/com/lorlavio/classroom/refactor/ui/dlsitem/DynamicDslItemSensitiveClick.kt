/*
 * On a tap on a dynamic, shows a notice only when reviewStatus equals 2. The notice says the
 * content was removed for sensitive information and offers an appeal button.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import androidx.appcompat.widget.LinearLayoutCompat
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.popup.CommonPop
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

class DynamicDslItemSensitiveClick(
    private val info: DynamicInfoBean,
    private val itemHolder: DslViewHolder,
) : (LinearLayoutCompat) -> Unit {
    override fun invoke(view: LinearLayoutCompat) {
        if (info.reviewStatus == 2) {
            CommonPop(
                itemHolder.context,
                "检测到您发布的内容包含敏感信息,已按规移除,感谢共同维护平台安全!",
                "",
                "",
                "点此申诉",
                -1
            ).also {
                // The appeal button only shows DynamicDslItemReportToast.
                it.confirmListener = DynamicDslItemReportToast
            }.showT(false, false, false, false)
        }
    }
}
