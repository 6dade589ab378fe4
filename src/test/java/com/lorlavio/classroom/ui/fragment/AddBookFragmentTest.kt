package com.lorlavio.classroom.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.ui.fragment.MainScreens.current
import com.lorlavio.classroom.ui.fragment.MainScreens.nav
import com.lorlavio.classroom.ui.fragment.MainScreens.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddBookFragmentTest {

    @Test
    fun scannedBookAddedFromHomeLandsOnTheShelf() {
        ConfigHelper.agreePrivacy = true
        MainScreens.signInNewUser()
        val activity = MainScreens.launchTo(R.id.mainFragment)

        activity.findViewById<View>(R.id.tv_add_book_resource).performClick()
        settleUntil("the scanner") { nav(activity).currentDestination?.id == R.id.cameraFragment }
        // The scanner reads the book's bar code (its ISBN).
        (current(activity) as CameraFragment).handleScanResultBarcode("9787107000011")
        settleUntil("the books to add") { nav(activity).currentDestination?.id == R.id.addBookFragment }

        val page = current(activity).requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_book)
        settleUntil("the scanned book") { list.childCount == 1 }
        assertEquals("语文 一年级上册", list.getChildAt(0).findViewById<TextView>(R.id.tv_book_name).text.toString())
        list.getChildAt(0).performClick()
        page.findViewById<View>(R.id.tv_add).performClick()

        // Added, the list closes back to the scanner; the user leaves it for the home screen.
        settleUntil("back at the scanner") { nav(activity).currentDestination?.id == R.id.cameraFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil("back on the main screen") { nav(activity).currentDestination?.id == R.id.mainFragment }
        val bookName = current(activity).requireView().findViewById<TextView>(R.id.tv_book_name)
        settleUntil("the home shelf card") { bookName.text.toString() == "语文 一年级上册" }
        assertEquals("查看全部(1本)", activity.findViewById<TextView>(R.id.tv_check_shelf).text.toString())
    }
}
