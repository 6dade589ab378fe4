/*
 * Signs the demo account in again, then asks a new LoginViewModel for the user detail and checks
 * that the answer belongs to the demo user. This shows that the token kept at sign-in reaches
 * later calls.
 */
package com.lorlavio.classroom.net

import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The token a sign-in keeps goes with the calls that follow: the backend answers as that user. */
@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorTest {

    @Test
    fun laterCallsCarryTheTokenOfTheSignIn() {
        // afresh forces a new token, so the check does not rest on a session left by another test.
        signInDemoUser(afresh = true)
        val viewModel = LoginViewModel()
        viewModel.getUserDetail()
        // The wait uses settle's default of 12 s; if no detail arrives, the nickname check fails
        // on null.
        settle { viewModel.userDetailInfo.value != null }
        assertEquals("小明", viewModel.userDetailInfo.value?.nickname)
    }
}
