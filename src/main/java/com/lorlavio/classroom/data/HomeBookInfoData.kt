/*
 * Carries one book entry's fields across Android Parcel boundaries. writeToParcel writes each
 * field in declaration order, and the nested Creator, exposed through CREATOR, reads them back in
 * that same order. Each nullable number is preceded by an int flag, 0 for null and 1 for present,
 * so both sides must change together.
 */
package com.lorlavio.classroom.data

import android.os.Parcel
import android.os.Parcelable

data class HomeBookInfoData(
    val booksId: Int?,
    val rankId: Int?,
    val rankName: String?,
    val booksNum: Long?,
    val picUrl: String?,
    val lastStudyTime: Long?,
    val status: Int?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

   /**
    * The write order must match createFromParcel exactly. Strings get no flag because writeString
    * records null itself.
    */
   override fun writeToParcel(out: Parcel, flags: Int) {
        if (booksId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(booksId)
        }
        if (rankId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rankId)
        }
       out.writeString(rankName)
        if (booksNum == null) {
           out.writeInt(0)
        } else {
           out.writeInt(1)
           out.writeLong(booksNum)
        }
        out.writeString(picUrl)
        if (lastStudyTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(lastStudyTime)
        }
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
    }
    class Creator : Parcelable.Creator<HomeBookInfoData>{
        /**
         * Each if expression consumes the flag int, then reads the value only when the flag is
         * non-zero. For example, the ints 1, 42 yield booksId 42, while a lone 0 yields null and
         * the next int starts rankId.
         */
        override fun createFromParcel(parcel: Parcel): HomeBookInfoData {
            return HomeBookInfoData(
                if (parcel.readInt() == 0){
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0){
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0){
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString(),
                if (parcel.readInt() == 0){
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() == 0){
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<HomeBookInfoData?> {
           return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HomeBookInfoData> = Creator()
    }
}
