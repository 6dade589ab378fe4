/*
 * Robolectric test of a free zip material: ContentActivity opens the detail of material 404, and
 * tapping 下载 must write a file with the reference zip's bytes into the public Downloads directory.
 * Tapping 查看 must then move navigation to the download page, which shows the file's name and size
 * and fetches the same bytes into the app's files directory.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * A free material packed as a zip: its details' "下载" saves it into the Downloads folder, and "查看" opens the
 * download page, which fetches the file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZipDownLoadFragmentTest {

    @Test
    fun viewingAZipMaterialDownloadsIt() {
        MainScreens.signInNewUser()
        TestSession.online()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ContentActivity::class.java)
            .putExtra("page_content", PageSignal.MATERIAL_DETAIL.value)
            .putExtra("id", 404)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        settleUntil("the material's details") { activity.findViewById<TextView>(R.id.tv_material_name)?.text?.toString() == "古诗朗读包" }

        TestSession.screenshot("materials_details_zip", 600)
        // The reference bytes, from the same file the backend serves under /media/, so each saved
        // copy can be compared byte for byte.
        val zip = File("stubs/backend/media/z.zip").readBytes()
        tap("下载")
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        settleUntil("the file in Downloads") {
            // Only the name's prefix is checked; matching bytes show the whole file was written.
            downloads.listFiles()?.any { it.name.startsWith("古诗朗读包_") && it.readBytes().contentEquals(zip) } == true
        }
        tap("查看")
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        settleUntil("the download page") { host.navController.currentDestination?.id == R.id.zipDownLoadFragment }
        // The page on screen is the NavHostFragment's primary navigation fragment, whose view
        // holds the file fields.
        val page = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        settleUntil("the file's name") { page.findViewById<TextView>(R.id.tv_file_name).text.toString() == "古诗朗读包" }
        assertEquals("0.28 KB", page.findViewById<TextView>(R.id.tv_file_size).text.toString())
        TestSession.screenshot("zip_download", 600)
        settleUntil("the downloaded file") {
            // The page's own fetch lands in the app's files directory under a .zip name, apart
            // from the copy in Downloads.
            app.filesDir.listFiles()!!.any { it.name.endsWith(".zip") && it.readBytes().contentEquals(zip) }
        }
    }
}
