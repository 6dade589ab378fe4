/*
 * Routes the user between ContentActivity screens, each chosen by a page_content extra holding a
 * PageSignal value. loginSuccess picks the next screen: phone verification when the user needs a
 * bound mobile, the user guide when guide answers are incomplete, otherwise the main screen.
 * exitClearCache resets login state, stored session keys and in-memory caches. validLogin sends a
 * logged-out user to the login screen.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.audio.AudioInfoProvider
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.GuideType
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.refactor.core.cache.UserMemberCardManager
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.utils.ActivityManager
import com.lorlavio.classroom.refactor.utils.h5module.H5ModulePreloadManager

/**
 * Bundle keys under which goToMainFragment forwards the VIP-recharge flag and member card code.
 */
const val EXTRA_MEMBER_CARD_CODE = "extra_member_card_code"
const val EXTRA_OPEN_VIP_RECHARGE_AFTER_MAIN =
    "extra_open_vip_recharge_after_main"

fun loginSuccess(
    userInfo: UserInfo?,
    openVipRechargeAfterMain: Boolean = false,
    memberCardCode: String? = null,
    skipGuide: Boolean = false,
) {
    OneKeyLoginManager.getInstance().closeOneKeyLogin()
    // With userInfo null this check is skipped and guide is null, so validateGuide returns false
    // and, unless skipGuide is set, the guide screen opens.
    if (userInfo?.needBindMobile == true) {
        goToVerifyPhone()
        return
    }
    val guide = userInfo?.guide
    if (!skipGuide && !validateGuide(guide)) {
        val eventMap = mutableMapOf<String, String?>()
        eventMap["guide"] = guide
        goToUserGuideFragment(guide)
    } else {
        // Module sync runs only on the route to the main screen.
        H5ModulePreloadManager.syncModulesAfterAuthIfNeeded()
        goToMainFragment(
            openVipRechargeAfterMain = openVipRechargeAfterMain,
            memberCardCode = memberCardCode,
        )
    }
}

/**
 * True when the comma-separated guide holds as many distinct, non-blank, trimmed items as
 * GuideType has entries; only the count is compared. With two entries, "a, b,,a" gives [a, b] and
 * returns true; null yields null, which never equals the size, so false.
 */
fun validateGuide(guide: String?): Boolean = GuideType.entries
    .map { it.id }
    .let { nonEmptyEntries ->
        guide?.split(",")
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            ?.distinct()
            ?.size == nonEmptyEntries.size
    }

fun goToMainFragment(
    selectIndex: Int = 0,
    openVipRechargeAfterMain: Boolean = false,
    memberCardCode: String? = null,
) {
    val bundle = Bundle()
    bundle.putString("page_content", PageSignal.MAIN_FRAGMENT.value)
    bundle.putInt("selectIndex", selectIndex)
    bundle.putBoolean(EXTRA_OPEN_VIP_RECHARGE_AFTER_MAIN, openVipRechargeAfterMain)
    bundle.putString(EXTRA_MEMBER_CARD_CODE, memberCardCode)
    ActivityUtils.startActivity(bundle, ContentActivity::class.java)
}

fun goToUserGuideFragment(guide: String?) {
    val bundle = Bundle()
    bundle.putString("page_content", PageSignal.USER_GUIDE.value)
    bundle.putString("guide", guide)
    ActivityUtils.startActivity(bundle, ContentActivity::class.java)
}

fun goToLoginRegister() {
    // Built from the application context with CLEAR_TASK and NEW_TASK, so it can start outside an
    // activity and the login screen replaces the whole existing task.
    val it = Intent(MyApplication.instance(), ContentActivity::class.java).apply {
        putExtra("page_content", PageSignal.LOGIN_REGISTER.value)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    ActivityUtils.startActivity(it)
}

fun goToLoginPassword() {
    val bundle = Bundle()
    bundle.putString("page_content", PageSignal.LOGIN_PASSWORD.value)
    ActivityUtils.startActivity(bundle, ContentActivity::class.java)
}

private fun goToVerifyPhone() {
    val bundle = Bundle()
    bundle.putString("page_content", PageSignal.VERIFY_PHONE.value)
    ActivityUtils.startActivity(bundle, ContentActivity::class.java)
}

fun exitClearCache() {
    // Audio stop and analytics logout need a current activity and are skipped when none exists;
    // clearing continues either way.
    val runningActivity1 = ActivityManager.getCurrent()
    if (runningActivity1 != null) {
        AudioPlayerController.stop(runningActivity1, true)
    }
    val runningActivity = ActivityManager.getCurrent()
    if (runningActivity != null) {
        AnalyticsManager.logout(runningActivity, "manual")
    }
    ConfigHelper.isLogin = false
    // Only these four keys are removed; other entries in FlutterSharedPreferences stay.
    SPUtils.getInstance("FlutterSharedPreferences", Context.MODE_PRIVATE).apply {
        remove("accessToken")
        remove("user_detail_info")
        remove("user_info")
        remove("scheme")
    }
    AudioInfoProvider.clearAudioData()
    UserProvider.clearUserInfo()
    UserMemberCardManager.clearCache()
    ServiceManager.exoPlayerService?.clearQueue()
    H5ModulePreloadManager.resetSessionSyncState()
    exitClearDtaRepository()
}

fun exitClearDtaRepository() {
    // Also sets isLogin false so it works when called alone, then empties the whole
    // DataRepositorySharedPreferences file.
    ConfigHelper.isLogin = false
    SPUtils.getInstance("DataRepositorySharedPreferences", Context.MODE_PRIVATE)
        .clear()
}

// 未登录时跳转到登录注册页并返回 false
fun validLogin(): Boolean {
    val isLogin = ConfigHelper.isLogin
    if (!isLogin) {
        goToLoginRegister()
        return false
    }
    return true
}
