/*
 * Carries a list of chapter entries, an index and an optional lastUnLockId between Android
 * components as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them: list, then index, then lastUnLockId. Each nullable value goes behind
 * a 0/1 presence flag.
 */
package com.lorlavio.classroom.data

import android.os.Parcel
import android.os.Parcelable

data class ChapterParamData(
    val chapterDataList: List<ChapterData?>?,
    val index: Int?,
    val lastUnLockId: Int? = null
): Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag, matching writeToParcel
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each element has its own flag, so null entries survive the round trip. Non-null
            // elements are decoded by ChapterData.createFromParcel.
            if (parcel.readInt() == 0) null else ChapterData.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if(this@ChapterParamData.chapterDataList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the elements so the reader knows how many element records
                // follow. An empty list writes flag 1 and size 0, which reads back as an empty
                // list, not null.
                writeInt(this@ChapterParamData.chapterDataList.size)
                this@ChapterParamData.chapterDataList.forEach {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
            }

            if(this@ChapterParamData.index == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@ChapterParamData.index)
            }

            if(this@ChapterParamData.lastUnLockId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@ChapterParamData.lastUnLockId)
            }
        }

    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChapterParamData> {
        override fun createFromParcel(parcel: Parcel): ChapterParamData {
            return ChapterParamData(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<ChapterParamData?> {
            return arrayOfNulls(size)
        }
    }
}
