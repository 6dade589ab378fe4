/*
 * Carries a completed payment's details between Android components by flattening its eight fields
 * into a Parcel and rebuilding them through CREATOR.
 */
package com.lorlavio.classroom.data

import android.os.Parcelable

data class PaySuccessData(
    val type: String,
    val orderNo: String,
    val createTime: String,
    val payWay: String,
    val totalAmount: Float,
    val orderId: Int,
    val from: String,
    val bookType: String
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel exactly, because a Parcel stores
     * no field names and any reordering shifts every later value.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(orderNo)
        parcel.writeString(createTime)
        parcel.writeString(payWay)
        parcel.writeFloat(totalAmount)
        parcel.writeInt(orderId)
        parcel.writeString(from)
        parcel.writeString(bookType)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PaySuccessData> {
        /**
         * Each String is read back with !!, so a null string in the parcel throws here.
         */
        override fun createFromParcel(parcel: android.os.Parcel): PaySuccessData {
            return PaySuccessData(
                type = parcel.readString()!!,
                orderNo = parcel.readString()!!,
                createTime = parcel.readString()!!,
                payWay = parcel.readString()!!,
                totalAmount = parcel.readFloat(),
                orderId = parcel.readInt(),
                from = parcel.readString()!!,
                bookType = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaySuccessData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaySuccessData> = Creator()
    }
}
