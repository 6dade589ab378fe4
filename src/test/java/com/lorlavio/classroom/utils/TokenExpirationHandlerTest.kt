/*
 * Robolectric tests of the app's answer to a refused token. Each opens ContentActivity on the
 * password sign-in page, stores a token the backend never issued, and fires a user-detail request,
 * which the backend refuses as expired. The tests then find the prompt in the window, tap one of
 * its buttons and check which page the next started ContentActivity asks for.
 */
package com.lorlavio.classroom.utils

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.refactor.ui.popup.CommonTitlePopup
import com.lorlavio.classroom.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A call the backend refuses for an expired token brings up the sign-in-again prompt. */
@RunWith(RobolectricTestRunner::class)
class TokenExpirationHandlerTest {

    @Test
    fun anExpiredTokenLeadsBackToSignIn() {
        BackendServer.shared()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ContentActivity::class.java).putExtra("page_content", PageSignal.LOGIN_PASSWORD.value)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        ConfigHelper.isLogin = true
        // The backend holds no session for this token, so a call carrying it is answered with the
        // expired code, 10006, rather than the not-signed-in one.
        ConfigHelper.accessToken = "a-token-the-backend-no-longer-knows"

        LoginViewModel().getUserDetail()
        var prompt: TextView? = null
        settle {
            prompt = activity.window.decorView.findViewById(R.id.tv_content)
            prompt != null
        }
        assertNotNull("the expiry prompt shows", prompt)
        assertEquals(activity.getString(R.string.offline_tips), prompt!!.text.toString())

        TestSession.tap("重新登录")
        shadowOf(Looper.getMainLooper()).idle()
        // The next page may be started through the application or through the activity, so both
        // recorded intents are tried.
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(ContentActivity::class.java.name, next?.component?.className)
        assertEquals(PageSignal.LOGIN_REGISTER.value, next?.getStringExtra("page_content"))
    }

    @Test
    fun twoExpiredRepliesShowOnePromptAndCancelGoesToTheMainPage() {
        BackendServer.shared()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ContentActivity::class.java).putExtra("page_content", PageSignal.LOGIN_PASSWORD.value)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        ConfigHelper.accessToken = "another-token-the-backend-no-longer-knows"

        LoginViewModel().getUserDetail()
        // Two refused replies in a row, so the check below is that they bring up one prompt, not
        // two.
        LoginViewModel().getUserDetail()
        settle()
        val prompts = mutableListOf<View>()
        // Walks the whole view tree from the decor view, so a second prompt anywhere in the window
        // would be counted.
        fun collect(v: View) {
            if (v is CommonTitlePopup) prompts += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.window.decorView)
        assertEquals(1, prompts.size)

        TestSession.tap("取消")
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(ContentActivity::class.java.name, next?.component?.className)
        assertEquals(PageSignal.MAIN_FRAGMENT.value, next?.getStringExtra("page_content"))
    }
}
