/*
 * Starts buying an album in a way chosen by its sales type. WeChat payment first checks that
 * WeChat is installed, then calls the activity's pay. Balance exchange compares the exchange
 * charge with the user's balance. A shortfall opens the exchange-failed popup, whose confirm leads
 * to the VIP coin page. Otherwise a confirmation popup opens, and its action runs the coin
 * payment.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.popup.ExchangeFailedPop
import com.lorlavio.classroom.refactor.core.extension.toCleanString
import com.lorlavio.classroom.refactor.ui.popup.CoinExchangeConfirmPopup
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lxj.xpopup.XPopup

class ToBuyAction(private val data: AudioAlbumInfo, private val activity: VideoCenterAlbumActivity) : () -> Unit {
    override fun invoke() {
        // Sales types other than 0 and 1 do nothing.
        when (data.salesType) {
            0 -> { // 微信支付
                if (!AppSystemUtils.isWeChatInstalled(activity)) {
                    ToastCustomer.show("尚未安装微信，请安装后重试")
                } else activity.pay(data)
            }
            1 -> { // 余额兑换
                // The test is strictly greater: a charge of 50 against a balance of 30 shows the
                // failed popup, while 30 against 30 goes on to the confirmation.
                if (activity.materialExchangeCharge > activity.userBalance)
                    ExchangeFailedPop(activity, activity.materialExchangeCharge, activity.userBalance)
                        .apply { confirmListener = ExchangeFailedConfirmAction(this) }.showT()
                else
                    XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .isDestroyOnDismiss(false)
                        .hasNavigationBar(false)
                        .hasStatusBar(true)
                        .moveUpToKeyboard(false)
                        .hasShadowBg(true)
                        .asCustom(
                            CoinExchangeConfirmPopup(
                                activity,
                                activity.materialExchangeCharge.toCleanString(),
                                activity.userBalance.toCleanString(),
                                CoinExchangePayAction(activity)
                            )
                        ).show()
            }
        }
    }
}
