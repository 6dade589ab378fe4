/*
 * Carries scan results, an optional flag and a scan type across a Parcel boundary. writeToParcel
 * and createFromParcel must keep the same field order and presence markers, or reading falls out
 * of step.
 */
package com.lorlavio.classroom.data

import android.os.Parcel
import android.os.Parcelable

data class ScanCallbackResult(val result: List<Map<String, String>?>?, val needResult: Boolean? = null, val scanType: String? = null) : Parcelable {
    override fun describeContents() = 0
    /**
     * Each nullable value is preceded by a presence int (0 absent, 1 present). For example, result
     * [null, {a=b}] writes 1, 2, 0, 1, 1, "a", "b".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) { val list = result; if (list==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(list.size); list.forEach { map -> if (map==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(map.size); map.forEach { (key, value) -> parcel.writeString(key); parcel.writeString(value) } } } }; val flag = needResult; if (flag==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (flag) 1 else 0) }; parcel.writeString(scanType) }
    companion object CREATOR : Parcelable.Creator<ScanCallbackResult> {
        override fun createFromParcel(parcel: Parcel): ScanCallbackResult {
            // Reads the markers in write order; maps are rebuilt as LinkedHashMap so entries keep
            // the order they were written in.
            val hasList = parcel.readInt(); val list = if (hasList==0) null else List(parcel.readInt()) { val hasMap = parcel.readInt(); if (hasMap==0) null else { val mapSize = parcel.readInt(); LinkedHashMap<String,String>(mapSize).also { map -> repeat(mapSize) { map[parcel.readString()!!] = parcel.readString()!! } } } }
            // The needResult marker is read before its value, and scanType is read last, matching
            // writeToParcel.
            val needResult = if (parcel.readInt()!=0) parcel.readInt()!=0 else null; return ScanCallbackResult(list, needResult, parcel.readString())
        }
        override fun newArray(size: Int) = arrayOfNulls<ScanCallbackResult>(size)
    }
}
