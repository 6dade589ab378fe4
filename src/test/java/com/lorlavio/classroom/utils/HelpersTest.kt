/*
 * Calls small helpers directly under Robolectric and checks their results: a mark type's colour
 * with a given alpha, the Intent put and get extension pairs, px-to-dp and px-to-sp conversion,
 * and the permission map's location entry. Each test is independent apart from the runtime
 * settings it changes.
 */
package com.lorlavio.classroom.utils

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import com.lorlavio.classroom.data.MarkType
import com.lorlavio.classroom.refactor.core.extension.getBoolean
import com.lorlavio.classroom.refactor.core.extension.getExtra
import com.lorlavio.classroom.refactor.core.extension.getParcelableListExtra
import com.lorlavio.classroom.refactor.core.extension.getSerializable
import com.lorlavio.classroom.refactor.core.extension.px2dp
import com.lorlavio.classroom.refactor.core.extension.px2sp
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putExtra
import com.lorlavio.classroom.refactor.core.extension.putParcelableListExtra
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Direct calls of small helpers: a mark's colour, the Intent put helpers, the permission map. */
@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun markColourWithAlphaIsTheTypesColour() {
        // The alpha argument becomes the colour's alpha, while the RGB part stays that of the mark
        // type.
        assertEquals(Color.argb(0x80, 0xFF, 0x89, 0x12), MarkType.HORN.getColorWithAlpha(0x80))
        assertEquals(Color.argb(0x40, 0x37, 0xAE, 0xFF), MarkType.PEN.getColorWithAlpha(0x40))
    }

    @Test
    fun intentPutHelpersAreReadBackFromTheIntent() {
        // Each put helper returns the Intent, so they chain. Only the list helper takes a key; the
        // others are read back by the matching getter without one.
        val intent = Intent().putBoolean(true).putBean("bean")
            .putExtra(Bundle().apply { putString("k", "v") })
            .putParcelableListExtra(listOf(Point(1, 2)), "points")
        assertTrue(intent.getBoolean())
        assertEquals("bean", intent.getSerializable())
        assertEquals("v", intent.getExtra()?.getString("k"))
        assertEquals(listOf(Point(1, 2)), intent.getParcelableListExtra<Point>("points"))
    }

    @Test
    fun pixelsConvertToTheNearestDpAndToExactSp() {
        // The tests run at xhdpi: 2 pixels a dp.
        assertEquals(15, 30f.px2dp())
        // At 2 pixels per dp, 30 pixels give 15 dp and, at the default font scale, 15 sp.
        assertEquals(15f, 30f.px2sp())
        // Enlarged text leaves dp as they are.
        RuntimeEnvironment.setFontScale(1.5f)
        // Raising the font scale to 1.5 leaves the dp result at 15, since dp depends only on
        // density.
        assertEquals(15, 30f.px2dp())
    }

    @Test
    fun locationIsDeniedUntilFineOrCoarseIsGranted() {
        val app = RuntimeEnvironment.getApplication()
        // With no location permission granted, the location entry reads denied.
        assertEquals("denied", PermissionMapper.mapToStandardFormat(app)["location"]!!.status)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Granting only coarse location is enough to turn the entry to granted.
        assertEquals("granted", PermissionMapper.mapToStandardFormat(app)["location"]!!.status)
    }
}
