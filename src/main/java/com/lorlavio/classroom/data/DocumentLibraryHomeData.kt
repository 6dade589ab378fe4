/*
 * Moves a home-screen document library payload between Android components by flattening it into a
 * Parcel and rebuilding it. The outer type holds two nullable lists of DocumentLibraryData and a
 * nullable homeEnum. Its writeToParcel hands each list element to the nested writeToParcel, and
 * its CREATOR reads them back through the nested CREATOR. Each nullable Int or Double is preceded
 * by a 0/1 presence flag, while strings are written directly. Reads must consume fields in exactly
 * the order they were written, so adding, removing or reordering a field means changing both sides
 * together.
 */
package com.lorlavio.classroom.data

import android.os.Parcel
import android.os.Parcelable

data class DocumentLibraryHomeData(
    val documentLibraryAppCategoryDTOList: List<DocumentLibraryData>?,
    val documentLibraryAppPageDTOList: List<DocumentLibraryData>?,
    val homeEnum: Int?,
):Parcelable{
    /**
     * Written here by calling writeToParcel directly, with no class-name header before it, so it
     * has to be read back with CREATOR.createFromParcel, as the outer CREATOR does.
     */
    data class DocumentLibraryData(
        val cover:String?,
        val libraryName:String?,
        val originalPrice:Double?,
        val saleMode:Int?,
        val salePrice:Double?,
        val exchangeCount:Int?,
        val gradeCode:String?,
        val icon:String?,
        val id:Int?,
        val level:Int?,
        val libraryCategoryName:String?,
        val parentId:Int?,
        val sortNum:Int?

    ):Parcelable{
        /**
         * Writes all thirteen fields in declaration order. For example, an originalPrice of 9.5
         * writes 1 and then 9.5, while a null writes only 0, so a null field takes one slot and a
         * present one takes two.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts null and readString returns it, so strings need no separate
            // flag.
            parcel.writeString(cover)
            parcel.writeString(libraryName)
            if (originalPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(originalPrice)
            }
            if (saleMode == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(saleMode)
            }
            if (salePrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(salePrice)
            }
            if (exchangeCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(exchangeCount)
            }
            parcel.writeString(gradeCode)
            parcel.writeString(icon)
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            if (level == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(level)
            }
            parcel.writeString(libraryCategoryName)
            if (parentId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(parentId)
            }
            if (sortNum == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sortNum)
            }
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DocumentLibraryData> =
                object : Parcelable.Creator<DocumentLibraryData> {
                    // Reads each flag first and reads the value only when the flag is nonzero, so
                    // the read position stays aligned with the writer. Kotlin evaluates the named
                    // arguments in the order they are written here, which matches the write order.
                    override fun createFromParcel(parcel: Parcel): DocumentLibraryData {
                        return DocumentLibraryData(
                            cover = parcel.readString(),
                            libraryName = parcel.readString(),
                            originalPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                            saleMode = if (parcel.readInt() == 0) null else parcel.readInt(),
                            salePrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                            exchangeCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                            gradeCode = parcel.readString(),
                            icon = parcel.readString(),
                            id = if (parcel.readInt() == 0) null else parcel.readInt(),
                            level = if (parcel.readInt() == 0) null else parcel.readInt(),
                            libraryCategoryName = parcel.readString(),
                            parentId = if (parcel.readInt() == 0) null else parcel.readInt(),
                            sortNum = if (parcel.readInt() == 0) null else parcel.readInt()
                        )
                    }

                    // Entries start as null and are filled by the caller.
                    override fun newArray(size: Int): Array<DocumentLibraryData?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Each list is written as a flag, then its size, then every element inline in list order. An
     * empty list writes 1 then 0 and reads back as an empty list, while null writes only 0 and
     * reads back as null, so the two cases stay distinct.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (documentLibraryAppCategoryDTOList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documentLibraryAppCategoryDTOList.size)
            documentLibraryAppCategoryDTOList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (documentLibraryAppPageDTOList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documentLibraryAppPageDTOList.size)
            documentLibraryAppPageDTOList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // homeEnum comes after both lists and uses the same flag-then-value scheme.
        if (homeEnum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(homeEnum)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentLibraryHomeData> =
            object : Parcelable.Creator<DocumentLibraryHomeData> {
                // Reads in the order writeToParcel wrote: the category list, then the page list,
                // then homeEnum. The writer only emits 0 or 1 as a flag, so testing for != 0
                // matches it.
                override fun createFromParcel(parcel: Parcel): DocumentLibraryHomeData {
                    return DocumentLibraryHomeData(
                        documentLibraryAppCategoryDTOList = if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            // The builder runs the lambda once per index from 0 upward, so each
                            // call reads the next element in list order. For example, a size of 2
                            // reads two consecutive thirteen-field records.
                            MutableList<DocumentLibraryData>(size) {
                                DocumentLibraryData.CREATOR.createFromParcel(parcel)
                            }
                        } else {
                            null
                        },
                        documentLibraryAppPageDTOList = if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            MutableList<DocumentLibraryData>(size) {
                                DocumentLibraryData.CREATOR.createFromParcel(parcel)
                            }
                        } else {
                            null
                        },
                        homeEnum = if (parcel.readInt() != 0) {
                            parcel.readInt()
                        } else {
                            null
                        }
                    )
                }

                override fun newArray(size: Int): Array<DocumentLibraryHomeData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
