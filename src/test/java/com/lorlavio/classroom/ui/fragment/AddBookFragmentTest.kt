/*
 * Covers the book flows that start from the home screen. scannerFromHome brings a new user to the
 * camera through the empty shelf card. cameraReads feeds the scan callbacks a fake ML Kit result
 * built with a dynamic Proxy, so no camera frames are needed. The tests then follow navigation
 * destinations: an EAN-13 book code leads to adding the book and back to the home card, an
 * unsupported QR code leads to the result page and its retake, and a book with no resources leads
 * from the home card to the no-resource page.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.TestSession
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.ui.fragment.MainScreens.current
import com.lorlavio.classroom.ui.fragment.MainScreens.nav
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy

/**
 * Books from home: scanning a book's bar code leads to adding the book, any other code to the scan
 * result page; a book whose resources are taken down leads from the home card to the no-resource page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddBookFragmentTest {

    /** A new user on home, whose (empty) shelf card has loaded, taps "添加课本" on it: the scanner opens. */
    private fun scannerFromHome(): FragmentActivity {
        // Privacy is agreed before signing in and launching, and the shelf card must be visible
        // before "添加课本" can be found by its text.
        ConfigHelper.agreePrivacy = true
        MainScreens.signInNewUser()
        val activity = MainScreens.launchTo(R.id.mainFragment)
        settleUntil("the empty shelf card") { activity.findViewById<View>(R.id.cs_empty)?.visibility == View.VISIBLE }
        tap("添加课本")
        settleUntil("the scanner") { nav(activity).currentDestination?.id == R.id.cameraFragment }
        return activity
    }

    /** The camera's analyzer hands on what ML Kit read in a frame: one code of [format] and [value]. */
    private fun cameraReads(activity: FragmentActivity, format: Int, value: String) {
        // Barcode is built on a BarcodeSource, so a Proxy answers just the getters that Barcode
        // reads here: the format, the value type as text, and the same value for both the raw and
        // the display value. Every other method returns null.
        val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
            when (m.name) {
                "getFormat" -> format
                "getValueType" -> Barcode.TYPE_TEXT
                "getRawValue", "getDisplayValue" -> value
                else -> null
            }
        } as BarcodeSource
        // The current destination must be the CameraFragment; the cast fails if the scanner has
        // not opened yet.
        val scanner = current(activity) as CameraFragment
        // The callback chain the camera's analyzer uses is invoked directly with one barcode, so
        // its result handler decides the navigation exactly as it would for a real frame.
        ScanBarcodeCallback(AlbumBarcodeResultHandler(scanner), scanner).invoke(listOf(Barcode(source)))
    }

    @Test
    fun scannedBookAddedFromHomeLandsOnTheHomeShelfCard() {
        val activity = scannerFromHome()
        // The user has listened to the book's 课文朗读 for a minute and a half, as its resource page reports.
        val study = BookResourcesViewModel()
        // 90 seconds on resource 1143 is what the home card later shows as "1分30秒", that is, 1
        // minute and 30 seconds.
        study.reportStudyDuration(mutableListOf(ReportStudyRequest(1143, 90)))
        settleUntil("the study time reported") { study.studyDurationInfo.value == true }
        // The home card loads at most once per 3 s (HomeViewModel): a user aiming the camera at the
        // book takes longer than that, and so does this test before the scan.
        Thread.sleep(3_000)
        // The text tap on "条形码" switches the scanner's mode before the code is read.
        tap("条形码")
        TestSession.screenshot("camera", 600)
        // An EAN-13 format with this value is expected to be taken for a book, leading to
        // addBookFragment rather than to the scan result page.
        cameraReads(activity, Barcode.FORMAT_EAN_13, "9787107000011")
        settleUntil("the books to add") { nav(activity).currentDestination?.id == R.id.addBookFragment }

        tap("语文 一年级上册")
        TestSession.screenshot("add_book", 600)
        // Adding closes the list back to the scanner, as the wait below expects.
        tap("添加到书架")

        // Added, the list closes back to the scanner; the user leaves it for the home screen.
        settleUntil("back at the scanner") { nav(activity).currentDestination?.id == R.id.cameraFragment }
        tap("关闭")
        settleUntil("back on the main screen") { nav(activity).currentDestination?.id == R.id.mainFragment }
        settleUntil("the home shelf card") {
            activity.findViewById<TextView>(R.id.tv_book_name)?.text?.toString() == "语文 一年级上册"
        }
        // The shelf count reads one book, the one just added.
        assertEquals("查看全部(1本)", activity.findViewById<TextView>(R.id.tv_check_shelf).text.toString())
        assertEquals("累计学习：1分30秒", activity.findViewById<TextView>(R.id.tv_study_time).text.toString())
    }

    @Test
    fun unsupportedQrCodeShowsTheResultAndRetakeReadsTheNextCode() {
        val activity = scannerFromHome()
        // A QR code whose value is not recognised must go to the result page, with the raw value
        // shown unchanged.
        cameraReads(activity, Barcode.FORMAT_QR_CODE, "WIFI:S:classroom;;")
        settleUntil("the scan result") { nav(activity).currentDestination?.id == R.id.scanCodeResultFragment }
        val page = current(activity).requireView()
        assertEquals("WIFI:S:classroom;;", page.findViewById<TextView>(R.id.tv_scan_result).text.toString())
        assertEquals("不支持的二维码，请确认后重试", page.findViewById<TextView>(R.id.tv_tips).text.toString())

        TestSession.screenshot("scan_result", 600)

        // After the retake, the scanner must accept a new code; the second value on the result
        // page proves the first reading was not reused.
        tap("重新拍")
        settleUntil("the scanner again") { nav(activity).currentDestination?.id == R.id.cameraFragment }
        cameraReads(activity, Barcode.FORMAT_QR_CODE, "WIFI:S:library;;")
        settleUntil("the second code's result") { nav(activity).currentDestination?.id == R.id.scanCodeResultFragment }
        assertEquals("WIFI:S:library;;", current(activity).requireView().findViewById<TextView>(R.id.tv_scan_result).text.toString())
    }

    @Test
    fun aTakenDownBookOnTheHomeCardOpensTheNoResourcePage() {
        ConfigHelper.agreePrivacy = true
        MainScreens.signInNewUser()
        val books = BookResourcesViewModel()
        // Book 4 is put on the shelf before the main screen launches, so the home card loads with
        // it already there.
        books.addBookData(listOf(4))
        settleUntil("the book on the shelf") { books.addBookInfo.value == true }
        val activity = MainScreens.launchTo(R.id.mainFragment)
        settleUntil("the home shelf card") {
            activity.findViewById<TextView>(R.id.tv_book_name)?.text?.toString() == "科学 一年级上册"
        }

        // The card's title is the tap target, and it must lead to noResourceFragment with the same
        // name shown.
        tap("科学 一年级上册")
        settleUntil("the no-resource page") { nav(activity).currentDestination?.id == R.id.noResourceFragment }
        assertEquals("科学 一年级上册", current(activity).requireView().findViewById<TextView>(R.id.album_name).text.toString())
    }
}
