/*
 * Holds one media material record and flattens it into an Android Parcel and back. writeToParcel
 * and Creator.createFromParcel must handle all fifteen fields in the same order, because a Parcel
 * keeps only the sequence of values and not their names. Each nullable number is written as an int
 * flag (0 for null, 1 for present), followed by the value only when present. Strings are written
 * directly. Adding or reordering a field means changing both sides the same way.
 */
package com.lorlavio.classroom.refactor.entity

import android.os.Parcel
import android.os.Parcelable

data class AncientPoemAudioMediaBean(
    val businessId: Int?,
    val materialId: Int?,
    val materialPath: String?,
    val materialName: String?,
    val materialSource: Int?,
    val materialType: Int?,
    val materialExtension: String?,
    val materialSize: Double?,
    val materialDuration: Int?,
    val materialOriginUrl: String?,
    val cover: String?,
    val materialCaption: String?,
    val materialOriginCaption: String?,
    val materialIcon: String?,
    val orderNum: Int?
) : Parcelable {
    /**
     * Kotlin evaluates constructor arguments left to right, so the parcel reads below happen in
     * the same order as the fields are written.
     */
    class Creator : Parcelable.Creator<AncientPoemAudioMediaBean> {
        // Nullable fields are read as a presence flag followed by the value
        override fun createFromParcel(parcel: Parcel): AncientPoemAudioMediaBean {
            return AncientPoemAudioMediaBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * The Parcelable framework uses this to build a typed array and fills it with objects
         * afterwards.
         */
        override fun newArray(size: Int): Array<AncientPoemAudioMediaBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AncientPoemAudioMediaBean> = Creator()
    }

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (businessId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(businessId)
        }
        if (materialId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(materialId)
        }

        dest.writeString(materialPath)
        dest.writeString(materialName)

        if (materialSource == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(materialSource)
        }

        if (materialType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(materialType)
        }

        dest.writeString(materialExtension)

        // The flag here is followed by writeDouble, which matches readDouble on the reading side.
        if (materialSize == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(materialSize)
        }

        if (materialDuration == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(materialDuration)
        }

        dest.writeString(materialOriginUrl)
        dest.writeString(cover)
        dest.writeString(materialCaption)

        dest.writeString(materialOriginCaption)
        dest.writeString(materialIcon)

        // orderNum is the last field written and must stay the last one read.
        if (orderNum == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(orderNum)
        }
    }
}
