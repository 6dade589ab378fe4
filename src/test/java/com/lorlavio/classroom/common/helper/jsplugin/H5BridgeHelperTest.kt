/*
 * Robolectric tests that drive H5BridgeHelper's JsBridge the way a web page would, by passing JSON
 * with method, callbackId and params to callNative. Each test reads the bridge's answer as the
 * last JavaScript the WebView evaluated. Every call idles the main looper first, so the answers
 * the bridge posts to the WebView have run before they are read. Several tests send config with a
 * jsApiList before the method they test.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.app.Activity
import android.content.pm.PackageInfo
import android.os.Looper
import android.webkit.WebView
import com.google.gson.Gson
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.tencent.tauth.Tencent
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class H5BridgeHelperTest {

    // Attached to a window, as in the web page screens, so that WebView.post runs.
    private val webView = Robolectric.buildActivity(Activity::class.java).setup().get().let {
        WebView(it).also(it::setContentView)
    }
    private val app = RuntimeEnvironment.getApplication()
    // The web page screens give the bridge their activity, which the share plugin needs.
    private val bridge = H5BridgeHelper.Builder()
        .setWebView(webView)
        .setContext(webView.context)
        .build()

    /**
     * Returns the last script evaluated, which after idling is the bridge's answer to this
     * request.
     */
    private fun call(json: String): String {
        bridge.JsBridge().callNative(json)
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(webView).lastEvaluatedJavascript
    }

    @Test
    fun pageListsTheRegisteredPlugins() {
        val js = call("""{"method":"getSupportedApiList","callbackId":"cb1","params":{}}""")
        // The callbackId appears quoted in the answer, which ties the answer to this request.
        assertTrue(js, js.contains("'cb1'"))
        for (api in listOf("playAudio", "pauseAudio", "shareToWechatTimeline", "uploadImage", "playVoice", "vibrate")) {
            assertTrue(api, js.contains("\"$api\""))
        }
    }

    @Test
    fun apiTheUrlHasNotConfiguredIsRefused() {
        // openPage is sent with no config call before it, so the bridge refuses it.
        val js = call("""{"method":"openPage","callbackId":"cb2","params":{}}""")
        assertTrue(js, js.contains("api:not_configured"))
    }

    @Test
    fun signedOutPageAskingForUserInfoIsAnswered() {
        // No user is stored, as after logging out.
        call("""{"method":"config","callbackId":"cb3","params":{"jsApiList":["getUserInfo"]}}""")
        val js = call("""{"method":"getUserInfo","callbackId":"cb4","params":{}}""")
        assertTrue(js, js.contains("'cb4'") && js.contains("\"success\":true"))
    }

    @Test
    fun pageUploadsOnlyTheRecordingsTheAppHandsIt() {
        // A file in the app's internal files folder must not be accepted as a localId.
        val appFile = File(app.filesDir, "notes.txt").apply { writeText("notes") }
        call("""{"method":"config","callbackId":"c","params":{"jsApiList":["uploadFileToOSS"]}}""")
        val js = call("""{"method":"uploadFileToOSS","callbackId":"up1","params":{"localId":"${appFile.path}"}}""")
        assertTrue(js, js.contains("'up1'") && js.contains("文件不存在"))
        // stopRecord's recording, in the app's external files folder, is still taken.
        val recording = File(app.getExternalFilesDir(null), "recording_1.wav").apply { writeText("wav") }
        assertNotNull(JSBridgeUploadHelper.resolveLocalIdToFile(app, recording.path))
    }

    @Test
    fun pageAnswerReachesTheNativeCaller() {
        var answer: H5BridgeHelper.BridgeResponse<Any?>? = null
        // The native side asks the page first, and the callbackId it generated is read back from
        // the evaluated script.
        bridge.callH5MethodWithCallback("getPageState") { answer = it }
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(webView).lastEvaluatedJavascript
        val callbackId = Regex("'getPageState',\\s*'([^']*)'").find(asked)!!.groupValues[1]
        // A message with a callbackId and no method must be taken as the page's answer to that
        // callback.
        call("""{"callbackId":"$callbackId","params":{"state":"ready"}}""")
        assertEquals(true, answer?.success)
        assertTrue(answer.toString(), answer?.data.toString().contains("ready"))
    }

    @Test
    fun savedVideoAnswerIsReadBackByThePage() {
        // A user with id 7 is stored before saving, unlike in the signed-out test.
        UserProvider.putUserInfo(Gson().fromJson("""{"user":{"id":7}}""", UserInfo::class.java))
        // The same three ids go with both the save and the read, so the read must find the
        // snapshot the save stored.
        val ids = """"businessType":409,"materialId":11,"businessId":3"""
        call("""{"method":"saveVideoInteractiveResult","callbackId":"v1","params":{$ids,"snapshot":{"choice":"B"}}}""")
        val js = call("""{"method":"getVideoInteractiveResult","callbackId":"v2","params":{$ids}}""")
        assertTrue(js, js.contains("'v2'") && js.contains("choice"))
    }

    @Test
    fun qqZoneShareIsPostedToQzone() {
        // Makes the QQ package appear installed for the share.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        call("""{"method":"config","callbackId":"c","params":{"jsApiList":["share"]}}""")
        // QQ friend shares cut a title to 45 characters, Qzone shares keep up to 200.
        val title = "晨读".repeat(25)
        val js = call("""{"method":"share","callbackId":"s1","params":{"channel":"qq_zone","url":"https://example.com/a","title":"$title"}}""")
        assertTrue(js, js.contains("'s1'") && js.contains("\"success\":true"))
        // The title of the last recorded share must equal the full 50-character title.
        assertEquals(title, Tencent.sharesAsked().last().getString("title"))
    }
}
