/*
 * Shown when a login runs into the account's device limit: it lists the logged-in devices carried
 * in the UserInfo from the intent, lets the user pick one to take offline, and then resumes the
 * login through LoginViewModel.continueLogin with that device's id. The upgrade button also
 * resumes the login, but sets pendingJumpVipFragment so the success observer opens VIP recharge
 * after the main screen. Observers registered in initData handle the loading, success and timeout
 * states. Success calls loginSuccess and finishes, while a timeout or the exit button returns a
 * result that tells the caller which login flow to reopen.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import com.angcyo.dsladapter.elseNull
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.ContinueLoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.databinding.ActivityLoginDevicesManagerBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getSerializable_3
import com.lorlavio.classroom.refactor.entity.DeviceInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.DeviceManagerDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.DeviceManagerItemMode
import com.lorlavio.classroom.refactor.ui.popup.CommonTitlePopup
import com.lorlavio.classroom.refactor.ui.viewmodel.SettingsViewModel
import com.lorlavio.classroom.refactor.utils.SpannableUtil
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.loginSuccess
import com.lorlavio.classroom.viewmodel.LoginViewModel
import kotlin.math.max

class LoginDevicesManagerActivity : BaseActivity<ActivityLoginDevicesManagerBinding, SettingsViewModel>() {

    companion object {
        /**
         * Result extras keys, each put as true by finishWithLoginTypeResult so the caller knows
         * which login screen to go back to.
         */
        const val RESULT_RESUME_ONE_KEY_LOGIN = "result_resume_one_key_login"
        const val RESULT_GO_LOGIN_REGISTER = "result_go_login_register"
    }

    /** 是否由于vip权益不够，点击去升级到VIP跳转支付vip界面 */
    private var pendingJumpVipFragment: Boolean = false
    /**
     * Device picked in the list, or null when nothing is selected; a null here makes the offline
     * button show a warning toast instead of the confirm popup.
     */
    private var selectDevice: DeviceInfoBean? = null
    private val loginViewModel by viewModels<LoginViewModel>()
    private val userInfo: UserInfo? by lazy { intent?.getSerializable_3<UserInfo>() }
    private val loginType: LoginType by lazy { (intent?.getSerializableExtra("LOGIN_TYPE") as? LoginType) ?: LoginType.MOBILE }
    /**
     * Falls back to 1 when no UserInfo was passed; it feeds both the limit text and the
     * memberCardCode choice on success.
     */
    private val limitCount: Int by lazy { userInfo?.deviceLimitNum ?: 1 }
    private val devicesList: List<DeviceInfoBean>? by lazy { userInfo?.memberDeviceVOList }

    override fun initData() {
        loginViewModel.apiLoading.observe(this) {
            if (it) showLoading("登录中...") else stopLoading()
        }
        loginViewModel.userInfo.observe(this) {
            stopLoading() // 停止loading动画
            val userInfo = it?.userInfo ?: return@observe
            // The flag is read and reset before loginSuccess, so a later userInfo emission cannot
            // reuse a stale upgrade request.
            val needJump = pendingJumpVipFragment
            pendingJumpVipFragment = false
            // memberCardCode is chosen from limitCount: 1 or less gives "vip", 2 to 4 gives "svip"
            // (a limit of 3 gives "svip"), and 5 or more gives null.
            loginSuccess(
                userInfo = userInfo,
                openVipRechargeAfterMain = needJump,
                memberCardCode = if (limitCount <= 1) "vip" else if (limitCount < 5) "svip" else null,
                skipGuide = needJump
            )
            finish()
        }
        loginViewModel.loginOverTime.observe(this) {
            if (it == true) {
                // Only the right-hand button has a listener, and it ends this screen through
                // finishWithLoginTypeResult.
                CommonTitlePopup(
                    this@LoginDevicesManagerActivity,
                    getString(R.string.login_over_time_desc),
                    R.string.devices_over_limit,
                    R.string.done,
                    -1
                ).apply {
                    // 返回登录界面
                    rightListener = { finishWithLoginTypeResult() }
                }.showT(isDismissOnTouchOutside = false, isDismissOnBackPressed = true)
            }
        }
    }

    private fun finishWithLoginTypeResult() {
        setResult(
            RESULT_OK, Intent().apply {
                // A one-click mobile login asks the caller to resume one-key login; every other
                // LoginType sends the user to login/register, both under RESULT_OK.
                when (loginType) {
                    LoginType.ONE_CLICK_MOBILE -> {
                        putExtra(RESULT_RESUME_ONE_KEY_LOGIN, true)
                    }
                    else -> {
                        putExtra(RESULT_GO_LOGIN_REGISTER, true)
                    }
                }
            }
        )
        finish()
    }

    override fun bindListener() {
        val binding = mBinding
        binding.xToolBar.setNavigationOnClickListener { finish() }
        // max keeps the shown limit at least 1, so a deviceLimitNum of 0 displays "1".
        val limitNum = max(limitCount, 1).toString()
        var limitDesc = getString(R.string.limit_desc, limitNum)
        // Branch order matters. No VIP and expired VIP both prefix "非" and offer a VIP upgrade;
        // isUpSVip offers SVIP with its own colors; plain SVIP prefixes "S" and hides the banner.
        // If none match, the text and banner stay as the layout sets them.
        userInfo?.apply {
            if (notAnyVip()) {
                limitDesc = "非$limitDesc"
                binding.clVipUpgrade.visible()
                binding.tvUpgradeVipType.text = getString(R.string.upgrade_vip, "VIP")
            } else if (isVipExpired()) {
                limitDesc = "非$limitDesc"
                binding.clVipUpgrade.visible()
                binding.tvUpgradeVipType.text = getString(R.string.upgrade_vip, "VIP")
            } else if (isUpSVip == true) {
                binding.tvUpgradeVipType.text = getString(R.string.upgrade_vip, "SVIP")
                binding.tvUpgradeVipType.setTextColor(getColor(R.color.color_FF8C7EFF))
                binding.tvGoToUpgradeVip.setTextColor(Color.WHITE)
                binding.tvGoToUpgradeVip.setBackgroundResource(R.drawable.bg_svip_text)
                binding.clVipUpgrade.visible()
            } else if (isUserSVip()) {
                limitDesc = "S$limitDesc"
                binding.clVipUpgrade.gone()
            }
        }
        binding.tvGoToUpgradeVip.click {
            pendingJumpVipFragment = true
            // Resumes the login using the last listed device's id. The id is null when the list is
            // empty or missing.
            loginViewModel.continueLogin(
                authType = loginType, params = ContinueLoginParam(loginId = userInfo?.loginId, deviceId = devicesList?.lastOrNull()?.id)
            )
        }
        // Only the first occurrence of the limit number in the text is colored and bolded.
        binding.tvLimitDesc.text = SpannableUtil(this, limitDesc).first(limitNum).textColor(R.color.color_ffff8912).bold()
        binding.rvDevicesList.append<DeviceManagerDslItem>(devicesList) {
            itemMode = DeviceManagerItemMode.SINGLE_SELECT
            // Keeps the list single-select. Every other selected item is cleared and refreshed
            // with the "UNSELECT" payload for a partial rebind. The offline button is only dimmed
            // to 0.5 alpha, not disabled, so its click handler still checks selectDevice.
            clickSelected = {
                selectDevice = if (it.isSelected) it else null // 限制单选
                devicesList?.forEachIndexed { index, deviceInfoBean ->
                    if (deviceInfoBean.isSelected && deviceInfoBean != it) {
                        deviceInfoBean.isSelected = false
                        binding.rvDevicesList.dslAdapter.notifyItemChanged(index, "UNSELECT")
                    }
                }
                binding.tvOfflineDevicesWithLogin.alpha = if (selectDevice != null) 1f else 0.5f
            }
        }
        binding.tvOfflineDevicesWithLogin.click {
            selectDevice?.apply {
                CommonTitlePopup(
                    this@LoginDevicesManagerActivity,
                    (getString(R.string.offline_device_tips, showDeviceName)).run { SpannableUtil(this@LoginDevicesManagerActivity, this).first(showDeviceName).textColor(R.color.color_ffff8912).bold() },
                    R.string.offline_device_confirm_title,
                    R.string.confirm_offline_device,
                    R.string.tv_cancel
                ).apply {
                    // Confirming clears the upgrade flag, so a successful login here does not open
                    // VIP recharge.
                    rightListener = {
                        pendingJumpVipFragment = false
                        loginViewModel.continueLogin(
                            authType = this@LoginDevicesManagerActivity.loginType, params = ContinueLoginParam(loginId = userInfo?.loginId, deviceId = selectDevice?.id)
                        )
                    }
                }.showT(isDismissOnTouchOutside = false, isDismissOnBackPressed = true)
            }.elseNull { ToastCustomer.show("未选下线设备哟~", R.mipmap.ic_white_warn_tips) }
        }
        binding.tvExitLogin.click {
            finishWithLoginTypeResult()
        }
    }

    /**
     * Back just finishes with no result set, unlike the exit button, which reports the login type
     * to the caller.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_devices_manager
    }

    override fun isImmerse(): Boolean {
        return true
    }

    override fun isTransparentNavigationBar(): Boolean {
        return true
    }

}
