/*
 * Holds a two-level category tree, a top category and its list of child categories, and lets both
 * levels pass through Android's Parcel. Each class writes its fields in declaration order, and its
 * Parcel constructor reads them back in that same order, so the two must change together. Each
 * nullable number, the enum and the Boolean is preceded by a presence flag of 1 or 0, while
 * strings use Parcel's own null handling. The outer writer hands each child to the nested
 * writeToParcel, and the outer reader rebuilds each child through the nested CREATOR.
 */
package com.lorlavio.classroom.data

import android.os.Parcel
import android.os.Parcelable

/**
 * tagSelect is the only mutable field, so it can be changed after construction; it is written to
 * the parcel last.
 */
data class CategoryTreeByCategoryData(
    val children: List<CategoryByLevelData>?,
    val gradeCode: String?,
    val icon: String?,
    val id: Int?,
    val level: Int?,
    val libraryCategoryName: String?,
    val parentId: Int?,
    val sortNum: Int?,
    var tagSelect: Boolean? = null,
) : Parcelable {
    /**
     * Every field defaults to null, so an instance can be built with only the known fields.
     */
    data class CategoryByLevelData(

        val exchangeCount: Int? = null,


        val gradeCode: String? = null,

        val icon: String? = null,
        val id: Int? = null,
        val level: Int? = null,
        val libraryCategoryName: String? = null,
        val parentId: Int? = null,
        val sortNum: Int? = null,

        val type: LeftCategoryType? = null
    ) : Parcelable {
        /**
         * Reads follow the write order. A leading 0 leaves exchangeCount null, and the next read
         * is gradeCode. A leading 1 followed by 7 gives exchangeCount 7.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) LeftCategoryType.valueOf(parcel.readString()!!) else null
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (exchangeCount != null) {
                parcel.writeInt(1)
                parcel.writeInt(exchangeCount)
            } else {
                parcel.writeInt(0)
            }

            parcel.writeString(gradeCode)
            parcel.writeString(icon)
            if (id != null) {
                parcel.writeInt(1)
                parcel.writeInt(id)
            } else {
                parcel.writeInt(0)
            }
            if (level != null) {
                parcel.writeInt(1)
                parcel.writeInt(level)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(libraryCategoryName)
            if (parentId != null) {
                parcel.writeInt(1)
                parcel.writeInt(parentId)
            } else {
                parcel.writeInt(0)
            }
            if (sortNum != null) {
                parcel.writeInt(1)
                parcel.writeInt(sortNum)
            } else {
                parcel.writeInt(0)
            }
            // The enum is written as its constant name; on reading, valueOf throws if that name
            // matches no LeftCategoryType constant.
            if (type != null) {
                parcel.writeInt(1)
                parcel.writeString(type.name)
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CategoryByLevelData> {
            override fun createFromParcel(parcel: Parcel): CategoryByLevelData {
                return CategoryByLevelData(parcel)
            }

            override fun newArray(size: Int): Array<CategoryByLevelData?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Reads nine values in the order writeToParcel emits them, ending with tagSelect.
     */
    constructor(parcel: Parcel) : this(
        // Children are written as a presence flag, a count and the bare elements
        if (parcel.readInt() == 0) null else {
            // The loop runs exactly size times, so an empty written list (flag 1, count 0) comes
            // back as an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<CategoryByLevelData>(size)
            var i = 0
            while (i != size) {
                list.add(CategoryByLevelData.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (children==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            // Children are written inline with no type marker, so the reader must rebuild them
            // with CategoryByLevelData's CREATOR.
            children.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(gradeCode)
        parcel.writeString(icon)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }

        if (level != null) {
            parcel.writeInt(1)
            parcel.writeInt(level)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(libraryCategoryName)

        if (parentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(parentId)
        } else {
            parcel.writeInt(0)
        }

        if (sortNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(sortNum)
        } else {
            parcel.writeInt(0)
        }

        // A null tagSelect is written as 0, true as 1 then 1, and false as 1 then 0. The reader
        // turns the second int back into a Boolean by comparing it with 0.
        if (tagSelect != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (tagSelect == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryTreeByCategoryData> {
        override fun createFromParcel(parcel: Parcel): CategoryTreeByCategoryData {
            return CategoryTreeByCategoryData(parcel)


        }

        /**
         * Every slot of the returned array starts as null.
         */
        override fun newArray(size: Int): Array<CategoryTreeByCategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
