/*
 * Runs the album purchase flow according to salesType. Type 0 pays through the activity only when
 * WeChat is installed, and otherwise shows a toast. Type 1 compares the activity's material
 * exchange charge with the user balance. If the charge is larger, it shows ExchangeFailedPop,
 * whose confirm jumps to the VIP coin page. Otherwise it shows a coin exchange confirm popup whose
 * confirm runs CoinPayAction. Any other salesType does nothing.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.popup.ExchangeFailedPop
import com.lorlavio.classroom.refactor.core.extension.toCleanString
import com.lorlavio.classroom.refactor.ui.popup.CoinExchangeConfirmPopup
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lxj.xpopup.XPopup

private class PurchaseCoursesAction(
    private val data: AudioAlbumInfo,
    private val activity: VideoPlayActivity,
    private val exchangePrice: Double
) :
    () -> Unit {
    override fun invoke() {
        // salesType: 0 = paid via WeChat, 1 = exchanged for coins
        when (data.salesType) {
            0 -> if (AppSystemUtils.isWeChatInstalled(activity)) {
                activity.pay(data)
            } else {
                ToastCustomer.show("尚未安装微信，请安装后重试")
            }

            1 -> {
                // The comparison is strict, so a charge equal to the balance, such as 10 against
                // 10, still leads to the confirm popup.
                if (activity.materialExchangeCharge > activity.userBalance) {
                    // 显示物料不足弹窗
                    ExchangeFailedPop(
                        activity,
                        activity.materialExchangeCharge,
                        activity.userBalance
                    ).apply {
                        confirmListener = ExchangeFailedJump(this)
                    }.showT()
                } else {
                    // The dialog is not dismissed by outside taps or the back key, and it is kept
                    // rather than destroyed on dismiss.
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
                                exchangePrice.toCleanString(),
                                activity.userBalance.toCleanString(),
                                confirm = CoinPayAction(activity)
                            )
                        ).show()
                }
            }
        }
    }
}
