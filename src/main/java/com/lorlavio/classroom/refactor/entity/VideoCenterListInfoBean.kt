/*
 * Makes one video-center list entry Parcelable so it can pass between Android components.
 * writeToParcel writes the fields in constructor order, and CREATOR reads them back in that same
 * order, so both must change together. Nullable numbers, booleans, nested rights objects and the
 * material list each get an int flag first: 0 for null, 1 for present. Strings skip the flag
 * because writeString stores null itself.
 */
package com.lorlavio.classroom.refactor.entity

import android.os.Parcel
import android.os.Parcelable
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.VipRightsInfo

/**
 * The two VipRightsInfo fields have no default, so every caller must pass them, even if only as
 * null. hasBuy is the one var, so it can change after construction.
 */
data class VideoCenterListInfoBean(
    val id: Int? = null,
    val albumId: Int? = null,
    val videoCover: String? = null,
    val videoName: String? = null,
    val vipCardCode: String? = null,
    val vipCardName: String? = null,
    val videoNum: Int? = null,
    val duration: Int? = null,
    val mergeTag: String? = null,
    val vipDiscount: Double? = null,
    val appUserVipRightsApiDTO: VipRightsInfo?,
    val skuVipRightsApiDTO: VipRightsInfo?,
    val mergeTagType: Int? = null,
    val hasDocumentLibrary: Boolean? = null,
    val hasQuestion: Boolean? = null,
    var hasBuy: Int? = null,
    val difficultyLevel: Int? = null,
    val userHasOwn: Int? = null,
    val materialList: ArrayList<AudioAlbum>? = null
) : Parcelable {

    /**
     * A flagged field takes one int when null and two slots when set: id = 5 writes 1 then 5,
     * while id = null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if(albumId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(albumId)
        }
        parcel.writeString(videoCover)
        parcel.writeString(videoName)
        parcel.writeString(vipCardCode)
        parcel.writeString(vipCardName)
        if(videoNum == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(videoNum)
        }
        if(duration == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        parcel.writeString(mergeTag)
        if(vipDiscount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(vipDiscount)
        }
        if(appUserVipRightsApiDTO == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The nested object writes its fields inline, so VipRightsInfo.CREATOR must read
            // exactly those back for later fields to stay aligned.
            appUserVipRightsApiDTO.writeToParcel(parcel, flags)
        }
        if (skuVipRightsApiDTO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            skuVipRightsApiDTO.writeToParcel(parcel, flags)
        }
        if(mergeTagType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mergeTagType)
        }
        if(hasDocumentLibrary == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // A boolean is written as its flag, then 1 for true or 0 for false; the reader turns
            // any nonzero value into true.
            parcel.writeInt(if(hasDocumentLibrary) 1 else 0)
        }
        if(hasQuestion == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(hasQuestion) 1 else 0)
        }
        if(hasBuy == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // hasBuy is a var, so the null check above does not smart-cast it and it is asserted
            // non-null here.
            parcel.writeInt(hasBuy!!)
        }
        if(difficultyLevel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(difficultyLevel)
        }
        if(userHasOwn == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(userHasOwn)
        }
        if(materialList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The list is written as a flag, then a count, then one serialized AudioAlbum per
            // entry: two items write 1, 2, item, item. An empty list writes 1, 0 and reads back as
            // an empty ArrayList, not null.
            parcel.writeInt(materialList.size)
            for(v in materialList)
                parcel.writeSerializable(v)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoCenterListInfoBean> {
        /**
         * Each argument reads its flag before deciding whether to read a value, so a 0 flag leaves
         * the next slot to the following field.
         */
        override fun createFromParcel(parcel: Parcel): VideoCenterListInfoBean = VideoCenterListInfoBean(
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else VipRightsInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VipRightsInfo.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else (0 until parcel.readInt()).mapTo(ArrayList<AudioAlbum>()) { parcel.readSerializable() as AudioAlbum })

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<VideoCenterListInfoBean?> = arrayOfNulls(size)
    }
}
