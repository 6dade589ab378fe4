/*
 * Holds one poem category's fields and lets it pass between Android components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must use the same field order: two nullable ints,
 * three strings, three nullable ints, then the selection flag. Each nullable Int is written as a
 * presence flag, followed by its value only when the flag is 1.
 */
package com.lorlavio.classroom.refactor.entity

import android.os.Parcel
import android.os.Parcelable

data class AncientPoemCategoryBean(
    val id: Int?,
    val categoryId:Int?,
    val title :String?,
    val description: String?,
    val coverUrl: String?,
    val launchStatus: Int?,
    val poemNum: Int?,
    val status: Int?,
    var isSelect: Boolean=false
):Parcelable{
    companion object CREATOR : Parcelable.Creator<AncientPoemCategoryBean>{
        override fun createFromParcel(parcel: Parcel): AncientPoemCategoryBean {
            // Reads fields in the order writeToParcel wrote them. takeIf turns a 0 flag into null
            // without reading a value, so id=5 reads flag 1 then 5, while a null id reads only the
            // 0.
            return AncientPoemCategoryBean(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<AncientPoemCategoryBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null writes only the 0 flag, which keeps the stream aligned with a reader that expects
        // a value only after a 1.
        if (id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (categoryId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(coverUrl)
        if (launchStatus == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(launchStatus)
        }
        if (poemNum == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(poemNum)
        }
        if (status == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        // isSelect is not nullable, so it is one int with no flag, and any nonzero value reads
        // back as true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }
}
