/*
 * The caller's popup block configures the popup before showT runs, so every setting is applied
 * before it appears.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

/**展示: 订单创建中, 提示用户稍等*/
fun showOrderLoadingPop(
    context: Context,
    hasShadowBg: Boolean = true,
    popup: OrderLoadingPop.() -> Unit = {},
): OrderLoadingPop {
    return OrderLoadingPop(context).apply(popup).apply { showT(hasShadowBg) }
}
