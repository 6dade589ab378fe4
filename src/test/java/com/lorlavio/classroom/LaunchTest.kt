/*
 * Checks that the launcher intent names MainActivity, starts that activity through Robolectric,
 * lets its start-up work run and asserts that its window shows some text. It prints the texts it
 * finds and saves a screenshot through TestSession, which is why the class uses native graphics.
 */
package com.lorlavio.classroom

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the manifest's launcher activity, started through MyApplication against the backend
 * stand-in. Run alone (README), it prints the texts on the first screen and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {

    @Test
    fun launcherStartsThroughMyApplicationAndShowsItsFirstScreen() {
        // The shared backend is running before any activity exists, ready for the app's first
        // requests.
        BackendServer.shared()
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The test fails here if the manifest's launcher activity is not MainActivity.
        assertEquals(MainActivity::class.java.name, launch.component?.className)

        val activity: Activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // This gives about two seconds of real time in 100 ms sleeps, each preceded by a run of
        // the main looper. Background threads get time to post their work, and the next round runs
        // it.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // One more idle runs whatever the last sleep let through.
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("First screen texts: $texts")
        TestSession.screenshot("launch")
        assertTrue("the first screen shows some text", texts.isNotEmpty())
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        // A hidden or gone view's whole subtree is skipped, and blank texts are left out, so only
        // readable text is collected.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
