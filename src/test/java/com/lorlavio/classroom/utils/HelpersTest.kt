package com.lorlavio.classroom.utils

import android.graphics.Color
import com.lorlavio.classroom.data.MarkType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Direct calls of small helpers: a mark's colour, the Intent put helpers, the permission map. */
@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun markColourWithAlphaIsTheTypesColour() {
        assertEquals(Color.argb(0x80, 0xFF, 0x89, 0x12), MarkType.HORN.getColorWithAlpha(0x80))
        assertEquals(Color.argb(0x40, 0x37, 0xAE, 0xFF), MarkType.PEN.getColorWithAlpha(0x40))
    }
}
