/*
 * Finds every binding class by listing the Binding.java sources in the databinding source folder,
 * then calls each one's static inflate(LayoutInflater, ViewGroup, boolean) by reflection against a
 * themed FragmentActivity. Failures are gathered rather than thrown, so one run reports every
 * broken layout together.
 */
package com.lorlavio.classroom.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every binding class inflates its layout: each view it looks up is there, of the class it casts
 * the view to (the screens and popups inflate through these).
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // a FragmentActivity, as the activity layouts host their fragments in it
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The app theme is set before the inflater is taken, so layouts that use theme attributes
        // can resolve them.
        activity.setTheme(com.lorlavio.classroom.R.style.Theme_AppTheme)
        val inflater = LayoutInflater.from(activity)
        // The path is relative to the working directory, which must be the module folder; a
        // missing folder fails on the !! operator.
        val names = File("src/main/java/com/lorlavio/classroom/databinding").list()!!
            .filter { it.endsWith("Binding.java") }.map { it.removeSuffix(".java") }.sorted()
        val failures = names.mapNotNull { name ->
            val type = Class.forName("com.lorlavio.classroom.databinding.$name")
            // Only the three-argument inflate is used; a binding without it is skipped rather than
            // counted as a failure.
            val inflate = type.methods.firstOrNull {
                it.name == "inflate" && it.parameterTypes.contentEquals(
                    arrayOf(LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                )
            } ?: return@mapNotNull null
            try {
                // inflate is static, so the receiver is null. Passing false for attachToParent
                // keeps the throwaway FrameLayout empty. Only an InvocationTargetException, which
                // wraps what inflate threw, is recorded; anything else ends the test.
                inflate.invoke(null, inflater, FrameLayout(activity), false)
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // The failure message lists one line per failing binding, with its exception.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
