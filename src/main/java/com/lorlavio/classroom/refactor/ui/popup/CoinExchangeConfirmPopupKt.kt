@file:JvmName("CoinExchangeConfirmPopupKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * 兑换金币弹窗
 * @param costCoin String 需要的金币
 * @param surplusCoin String 剩余的金币
 * @param confirm Function0<Unit> 兑换方法
 */
fun showCoinExchangePop(
    context: Context,
    costCoin: String, //需要的金币
    surplusCoin: String, //剩余的金币
    confirm: () -> Unit //兑换方法
) {
    // Only the buttons can close it, since outside taps and the back key are disabled;
    // isDestroyOnDismiss(false) keeps the instance after dismissal.
    XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
        .isDestroyOnDismiss(false).hasNavigationBar(false)
        .hasStatusBar(true).moveUpToKeyboard(false)
        .hasShadowBg(true)
        .asCustom(
            CoinExchangeConfirmPopup(
                context,
                costCoin,
                surplusCoin,
                confirm
            )
        ).show()
}
