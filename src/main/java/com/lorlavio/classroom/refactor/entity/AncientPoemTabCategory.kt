/*
 * Lets a tab category with nullable fields travel in an Android Parcel. writeToParcel writes each
 * nullable Int as a 0/1 presence flag followed by its value, and CREATOR's Parcel constructor
 * reads the fields back in the same order.
 */
package com.lorlavio.classroom.refactor.entity

import android.os.Parcel
import android.os.Parcelable

data class AncientPoemTabCategory(
    val id: Int?,
    val type: String?,
    val name: String?,
    val sort: Int?
):Parcelable {
    /**
     * Reads must mirror the write order exactly; a 0 flag yields null without reading a value.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id ==null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(id)
        }
        writeString(type)
        writeString(name)
        if (sort ==null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(sort)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AncientPoemTabCategory> = object : Parcelable.Creator<AncientPoemTabCategory> {
            override fun createFromParcel(source: Parcel): AncientPoemTabCategory =
                AncientPoemTabCategory(source)

            override fun newArray(size: Int): Array<AncientPoemTabCategory?> = arrayOfNulls(size)
        }
    }
}
