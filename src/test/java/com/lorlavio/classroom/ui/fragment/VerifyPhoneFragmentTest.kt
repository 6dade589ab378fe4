package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.ui.fragment.MainScreens.settleUntil
import com.lorlavio.classroom.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A WeChat sign-in without a phone number binds one by SMS code on the verify-phone screen. */
@RunWith(RobolectricTestRunner::class)
class VerifyPhoneFragmentTest {

    @Test
    fun aPhoneBoundByItsSmsCodeIsKeptOnTheAccount() {
        val backend = BackendServer.shared()
        ConfigHelper.accessToken = ""
        val login = LoginViewModel()
        login.login(LoginType.WECHAT_OPEN, LoginParam(LoginType.WECHAT_OPEN.name, code = "wx-auth-${System.nanoTime()}"))
        settleUntil("the WeChat sign-in") { login.userInfo.value != null }
        assertEquals(true, login.userInfo.value!!.userInfo!!.needBindMobile)

        // Where the sign-in sends a user who has no phone (RouteUtils.loginSuccess).
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.VERIFY_PHONE.value)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        settleUntil("the verify-phone screen") { nav.currentDestination?.id == R.id.verifyPhoneFragment }
        val mobile = "137" + (10_000_000 + System.nanoTime() % 89_999_999)
        activity.findViewById<EditText>(R.id.edit_phone_number).setText(mobile)
        activity.findViewById<View>(R.id.send_verification_code).performClick()
        settleUntil("the code screen") { nav.currentDestination?.id == R.id.verificationFragment }
        activity.findViewById<EditText>(R.id.et_pin_code).setText(backend.smsCode(mobile))
        settleUntil("the main screen") { nav.currentDestination?.id == R.id.mainFragment }

        login.getUserDetail()
        settleUntil("the user detail") { login.userDetailInfo.value?.mobile == mobile }
    }
}
