/*
 * Routes the outcomes of a multi-device login prompt to callbacks from the hosting fragment.
 * prepare stores the login type that handlePopupExit branches on. openDevicesManager opens the
 * devices screen, and its OK result picks a path through the same callbacks. clear resets both
 * stored values.
 */
package com.lorlavio.classroom.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.refactor.ui.activity.LoginDevicesManagerActivity

class MultiDeviceLoginCoordinator(
    private val fragment: Fragment,
    private val onExit: () -> Unit = {},
    private val onResumeOneKeyLogin: (() -> Unit)? = null,
    private val onGoLoginRegister: (() -> Unit)? = null
) {

    private var currentLoginType: LoginType? = null
    private var dismissPopupAction: (() -> Unit)? = null

    // Registered during construction, so the coordinator must exist before the fragment is
    // created, as the Activity Result API requires; non-OK results are ignored.
    private val loginDevicesManagerLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            val data = result.data
            // The resume flag wins when both extras are set; with no one-click callback, invoke
            // yields null and onExit runs instead.
            if (data?.getBooleanExtra("result_resume_one_key_login", false) == true) {
                // 一键登录：不弹登录注册页
                onResumeOneKeyLogin?.invoke() ?: onExit()
                return@registerForActivityResult
            }
            if (data?.getBooleanExtra("result_go_login_register", false) == true) {
                dismissMultiDevicePopup()
                onGoLoginRegister?.invoke()
            }
        }

    fun prepare(loginType: LoginType) {
        currentLoginType = loginType
    }

    fun clear() {
        currentLoginType = null
        dismissPopupAction = null
    }

    fun handlePopupExit() {
        val loginType = currentLoginType
        if (loginType == null) {
            onExit()
        } else if (loginType == LoginType.ONE_CLICK_MOBILE) {
            // 一键登录：不弹登录注册页
            onResumeOneKeyLogin?.invoke() ?: onExit()
        } else {
            // Every type except one-click lands here, falling back to onExit when no register
            // callback was given.
            onGoLoginRegister?.invoke() ?: onExit()
        }
    }

    fun openDevicesManager(bundle: Bundle) {
        val intent = Intent(fragment.requireContext(), LoginDevicesManagerActivity::class.java)
        intent.putExtras(bundle)
        loginDevicesManagerLauncher.launch(intent)
    }

    fun bindPopupDismissAction(action: (() -> Unit)?) {
        dismissPopupAction = action
    }

    // Cleared after running, so a bound action fires at most once.
    private fun dismissMultiDevicePopup() {
        dismissPopupAction?.invoke()
        dismissPopupAction = null
    }
}
