package com.lorlavio.classroom.net

import android.os.Looper
import backend.BackendServer
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The token a sign-in keeps goes with the calls that follow: the backend answers as that user. */
@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorTest {

    private fun settle(until: () -> Boolean) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun laterCallsCarryTheTokenOfTheSignIn() {
        BackendServer.shared()
        ConfigHelper.accessToken = ""
        val viewModel = LoginViewModel()
        viewModel.login(LoginType.ACCOUNT, LoginParam("ACCOUNT", "13800000000", password = "demo1234", account = "13800000000"))
        settle { ConfigHelper.accessToken.isNotEmpty() }

        viewModel.getUserDetail()
        settle { viewModel.userDetailInfo.value != null }
        assertEquals("小明", viewModel.userDetailInfo.value?.nickname)
    }
}
