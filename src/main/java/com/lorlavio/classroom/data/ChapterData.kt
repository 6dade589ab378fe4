/*
 * Parcels a chapter by hand. writeToParcel and the private Parcel constructor must keep the same
 * field order, reading and writing a flag before each nullable Int and before the nested hotspot
 * list. The companion named CREATOR becomes the static CREATOR field that Android looks up when
 * reading the parcel.
 */
package com.lorlavio.classroom.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One page (chapter) of a point-reading book: its menu node, order, page image and hotspots.
 * Written to a parcel field by field with 0/1 presence flags, no class name (ChapterParamData
 * reads it through createFromParcel).
 */
data class ChapterData(
    val id: Int?,
    val bookId: Int?,
    val menuId: Int?,
    val menuName: String?,
    val sortNum: Int?,
    val imageUrl: String?,
    val imageSourceTypeDesc: String?,
    val hotspotList: HotspotChapterData?
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, which keeps the reads in write order; moving
     * one argument shifts every later field.
     */
    private constructor(p: Parcel) : this(
        p.readNullableInt(), p.readNullableInt(), p.readNullableInt(), p.readString(),
        p.readNullableInt(), p.readString(), p.readString(),
        if (p.readInt() != 0) HotspotChapterData.CREATOR.createFromParcel(p) else null
    )

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeNullableInt(id)
        p.writeNullableInt(bookId)
        p.writeNullableInt(menuId)
        p.writeString(menuName)
        p.writeNullableInt(sortNum)
        p.writeString(imageUrl)
        p.writeString(imageSourceTypeDesc)
        // The flag tells the reader whether the bytes of HotspotChapterData follow.
        if (hotspotList != null) {
            p.writeInt(1)
            hotspotList.writeToParcel(p, flags)
        } else {
            p.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChapterData> {
        override fun createFromParcel(parcel: Parcel): ChapterData = ChapterData(parcel)
        override fun newArray(size: Int): Array<ChapterData?> = arrayOfNulls(size)

        /**
         * Reads the flag, then reads the value only when the flag is not 0: written as 1,7 it
         * reads back 7, and written as 0 it reads back null.
         */
        private fun Parcel.readNullableInt(): Int? = if (readInt() != 0) readInt() else null
        private fun Parcel.writeNullableInt(v: Int?) {
            if (v != null) { writeInt(1); writeInt(v) } else writeInt(0)
        }
    }
}
