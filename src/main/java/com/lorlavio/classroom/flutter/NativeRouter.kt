/*
 * Maps a route string to a native screen: each handled route starts ContentActivity with a fresh
 * Bundle whose page_content extra holds a PageSignal value. The public openPageByUrl unwraps the
 * nullable Activity and forwards to the private overload with request code 0. That overload
 * compares the url against five routes in order and launches through ActivityUtils. An unmatched
 * url launches nothing, and any Throwable raised while building or starting the screen is caught
 * there.
 */
package com.lorlavio.classroom.flutter

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.common.PageSignal

/**
 * Route constants are matched as exact, case-sensitive strings. Only FROM_NATIVE_TEST,
 * FROM_THEME_TEST and CAMERA are compared in the routing code; the two login routes are compared
 * against PageSignal values instead.
 */
object NativeRouter {
    /**
     * Flutter内部测试跳转页
     */
    const val FLUTTER_TEST_PAGE = "testPage"

    /**
     * 从原生工程测试跳转页
     */
    const val FROM_NATIVE_TEST = "nativeTest"

    /**
     * 从原生主题管理测试跳转页
     */
    const val FROM_THEME_TEST = "from_theme_test"

    /**
     * 登录/注册
     */
    const val LOGIN_REGISTER_PAGE = "loginRegisterPage"
    const val LOGIN_PAGE = "loginPage"

    /**
     * 账号密码登陆
     */
    const val PASSWORD_LOGIN_PAGE = "passwordLoginPage"

    /**
     * 验证手机号码页面
     */
    const val VERIFY_PHONE_NUMBER = "verifyPhoneNumber"

    /**
     * 协议页面
     */
    const val SETTING_AGREEMENT_PAGE = "SettingAgreementPage"

    /**
     * 根页面
     */
    const val ROOT_PAGE = "rootPage"

    /**
     * 摄像头页面
     */
    const val CAMERA = "scanCodePage"

    /**
     * 扫码书籍确认页面
     */
    const val SCAN_CODE_CHOOSE_BOOK_PAGE = "scanCodeChooseBookPage"

    /**
     * 扫码识别页面
     */
    const val SCANRECOGNITIONPAGE = "scanRecognitionPage"

    /**
     * 书籍资源页面
     */
    const val BOOK_RESOURCE_PAGE = "bookResourcePage"

    /**
     * 小白用户指南页面
     */
    const val BEGINNER_USER_GUIDE_PAGE = "beginnerUserGuidePage"

    const val BOOK_DETAIL_PAGE = "bookDetailPage"

    /**
     * The context must be non-null: a null value throws NullPointerException here, before the try
     * block in the overload can catch anything.
     */
    fun openPageByUrl(context: Activity?, url: String, params: Map<*, *>?): Boolean {
        return openPageByUrl(activity = context!!, url = url, params = params, requestCode = 0)
    }

    /**
     * The first url that matches wins. Every branch uses the same page_content key and differs
     * only in the PageSignal value and, for the camera, one extra.
     */
    private fun openPageByUrl(
        activity: Activity,
        url: String,
        params: Map<*, *>?,
        requestCode: Int
    ): Boolean {
        try {
            if (url == FROM_NATIVE_TEST) {
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.FLUTTER.value)
                }
                ActivityUtils.startActivity(bundle, ContentActivity::class.java)
            } else if (url == FROM_THEME_TEST) {
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.THEME.value)
                }
                ActivityUtils.startActivity(bundle, ContentActivity::class.java)
            } else if (url == PageSignal.LOGIN_REGISTER.value) {
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.LOGIN_REGISTER.value)
                }
                ActivityUtils.startActivity(bundle, ContentActivity::class.java)
            } else if (url == PageSignal.LOGIN_PASSWORD.value) {
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.LOGIN_PASSWORD.value)
                }
                ActivityUtils.startActivity(bundle, ContentActivity::class.java)
            } else if (url == CAMERA) {
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.CAMERA.value)
                    // params must hold an Int under scanType. Null params or a missing key makes
                    // the cast throw, the catch below absorbs it, and no camera page opens.
                    putInt("scanType",params?.get("scanType") as Int)
                }
                ActivityUtils.startActivity(bundle, ContentActivity::class.java)
            }
        } catch (e: Throwable) {
        }
        // This line is reached after a launch, after an unmatched url, or after a caught
        // exception, so the returned value does not tell which of these happened.
        return false
    }
}
