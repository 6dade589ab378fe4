/*
 * Shows a centered popup telling the user the login-device limit is exceeded, with the limit
 * number highlighted, the most recent device in the list, and three actions. The constructor takes
 * the caller's callbacks, and initView binds them to the close, device-manager and continue-login
 * buttons.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.databinding.PopupLoginDevicesOverLimitBinding
import com.lorlavio.classroom.refactor.entity.DeviceInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.DeviceManagerDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.DeviceManagerItemMode
import com.lorlavio.classroom.refactor.utils.SpannableUtil

/**设备数量超出限制, 提示对话框*/
class LoginDevicesOverLimitPop(
    context: Context,
    private val limitCount: Int,
    private val devicesList: List<DeviceInfoBean>,
    private val clickExit: () -> Unit = {},
    private val clickOpenDevicesManager: () -> Unit = {},
    private val clickContinueLogin: (DeviceInfoBean?) -> Unit = {} //只能选择一台设备进行登录
) : BaseCenterPopupView<PopupLoginDevicesOverLimitBinding>(context) {

    override fun getLayoutId(): Int = R.layout.popup_login_devices_over_limit

    // Caps the popup width at the dp_376 dimension, converted to pixels.
    override fun getMaxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_376)
    }

    override fun initView() {
        mBinding.apply {
            // The number shown is clamped to at least 1, so a limit of 0 or a negative limit reads
            // as "1". The same string is then passed to SpannableUtil.first, which is given the
            // orange color and bold style.
            val numberStr = maxOf(limitCount, 1).toString()
            val text = context.getString(R.string.devices_over_limit_desc, numberStr)
            tvDesc.text = SpannableUtil(context, text)
                .first(numberStr)
                .textColor(R.color.color_ffff8912)
                .bold()

            // 列表中只展示最后一台设备
            devicesList.lastOrNull()?.let {
                rvDevicesList.append<DeviceManagerDslItem>(listOf(it), Int.MAX_VALUE) {
                    itemMode = DeviceManagerItemMode.NONE
                }
            }

            // Unlike the close and continue buttons, this one leaves the popup open after calling
            // its callback.
            slDevicesManager.click {
                clickOpenDevicesManager()
            }
            ivClose.click {
                clickExit()
                dismiss()
            }
            slContinueLogin.click {
                // The device passed on is the last one whose onlineStatus is 1, or null if none
                // match. This can differ from the device displayed above, which is the last one in
                // the list whatever its status.
                val selectedDevices = devicesList.lastOrNull { it.onlineStatus == 1 }
                clickContinueLogin(selectedDevices)
                dismiss()
            }
        }
    }
}
