package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.common.PageSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The login screen sends no SMS code before the user agrees to the privacy terms. */
@RunWith(RobolectricTestRunner::class)
class LoginRegisterFragmentTest {

    @Test
    fun noCodeIsSentUntilThePrivacyTermsAreAgreed() {
        val backend = BackendServer.shared()
        val mobile = "13912340000"
        // A device has an ANDROID_ID (the login screen keys the device by it once terms are agreed).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.LOGIN_REGISTER.value)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        settle { nav.currentDestination != null }

        activity.findViewById<EditText>(R.id.edit_phone_number).setText(mobile)
        activity.findViewById<View>(R.id.send_verification_code).performClick()
        settle { activity.window.decorView.findViewById<View>(R.id.sl_agree) != null }
        assertNull("no code before consent", backend.smsCode(mobile))
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)

        activity.window.decorView.findViewById<View>(R.id.sl_agree).performClick()
        settle { nav.currentDestination?.id == R.id.verificationFragment }
        assertEquals(R.id.verificationFragment, nav.currentDestination?.id)
        assertNotNull(backend.smsCode(mobile))
    }
}
