/*
 * Holds scanner launch options sent through a Parcel. Each Boolean? field is written as a presence
 * int and then a value int. The field order must match between write and read.
 */
package com.lorlavio.classroom.data

import android.os.Parcel
import android.os.Parcelable

data class ScanParams(val needResult: Boolean? = null, val scanType: ArrayList<String>? = null, val showAlbum: Boolean? = null, val fromJsScan: Boolean = true) : Parcelable {
    override fun describeContents() = 0
    /**
     * For example, needResult=null and showAlbum=true write 0, the list, 1, 1, and then fromJsScan
     * as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(if (needResult==null) 0 else 1); needResult?.let { parcel.writeInt(if (it) 1 else 0) }; parcel.writeStringList(scanType); parcel.writeInt(if (showAlbum==null) 0 else 1); showAlbum?.let { parcel.writeInt(if (it) 1 else 0) }; parcel.writeInt(if (fromJsScan) 1 else 0) }
    companion object CREATOR : Parcelable.Creator<ScanParams> {
        /**
         * Arguments are evaluated left to right, so the reads follow the write order exactly.
         */
        override fun createFromParcel(parcel: Parcel) = ScanParams(if (parcel.readInt()==0) null else parcel.readInt()!=0, parcel.createStringArrayList(), if (parcel.readInt()==0) null else parcel.readInt()!=0, parcel.readInt()!=0)
        override fun newArray(size: Int) = arrayOfNulls<ScanParams>(size)
    }
}
