/*
 * Accepts payment data and leaves it unused.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.PayData

/**支付结果回调
 * */
class CommonVideoAlbumPayDataListener : (PayData) -> Unit {

    override fun invoke(payData: PayData) {
    }
}
