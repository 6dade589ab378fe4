/*
 * Builds the over-limit popup, passes the caller's callbacks to it, shows it and returns it so the
 * caller can keep a reference.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lorlavio.classroom.refactor.entity.DeviceInfoBean

/**登录设备数量超出限制限制*/
fun showLoginDevicesOverLimitPop(
    context: Context,
    limitCount: Int,
    devicesList: List<DeviceInfoBean>,
    clickExit: () -> Unit,
    clickOpenDevicesManager: () -> Unit,
    clickContinueLogin: (DeviceInfoBean?) -> Unit = {},
): LoginDevicesOverLimitPop {
    return LoginDevicesOverLimitPop(
        context,
        limitCount,
        devicesList,
        clickExit,
        clickOpenDevicesManager,
        clickContinueLogin
    ).apply {
        // The popup has no shadow, is not closed by a touch outside it, and is destroyed once
        // dismissed.
        showT(
            hasShadowBg = false,
            isDismissOnTouchOutside = false,
            isViewMode = true,
            isDestroyOnDismiss = true
        )
    }
}
