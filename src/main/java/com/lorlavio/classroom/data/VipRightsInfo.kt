/*
 * Holds one user's member-rights data, sorts it into svip, vip or other by card code, and
 * hand-writes its Parcel form. Flag and status checks read single fields, and only 3 counts as
 * expired. writeToParcel and CREATOR must keep the same field order. Each nullable number goes out
 * as a presence int (0 for null, 1 for present) followed by its value, then six strings in
 * declaration order.
 */
package com.lorlavio.classroom.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class VipRightsInfo(
    val isRights: Boolean?,//是否会员
    val vipStatus: Int?, // 会员状态，3 =》 已过期
    val memberCardName: String?,// 会员卡名称
    val memberCardCode: String?,//会员卡标识 vip  svip
    val recommendDesc: String?,//未开通会员的推荐语
    val memberCardType: String?,//活动类型
    val displayStyle: String?,//展示样式
    val displayName: String?,//展示名称
) : Parcelable, Serializable {

    //是否是svip
    fun isSvipRights(): Boolean {
        return ("svip" == memberCardCode)
    }

    //是否是vip
    fun isVipRights(): Boolean {
        return ("vip" == memberCardCode)
    }

    //是否是其他类型（既不是vip也不是svip）
    fun isOtherRights(): Boolean {
        // A null or empty memberCardCode also counts as other, so a record with no code returns
        // true here.
        return ("svip" != memberCardCode && "vip" != memberCardCode)
    }

    fun checkRights(): Boolean {
        // A null isRights means not a member, the same as false.
        return isRights == true
    }

    fun isExpired(): Boolean {
        return vipStatus != null && vipStatus == 3
    }

    /**
     * 运营位展示
     */
    fun isRightsAvailable(): Boolean {
        // All three fields must be non-null and non-empty. recommendDesc and memberCardName do not
        // affect the result.
        return !displayStyle.isNullOrEmpty() && !displayName.isNullOrEmpty() && !memberCardCode.isNullOrEmpty()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipRightsInfo> {
            override fun createFromParcel(parcel: Parcel) = VipRightsInfo(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<VipRightsInfo>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isRights == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRights) 1 else 0)
        }
        if (vipStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(vipStatus)
        }
        // These six writes must match the order of the six readString calls in createFromParcel.
        parcel.writeString(memberCardName)
        parcel.writeString(memberCardCode)
        parcel.writeString(recommendDesc)
        parcel.writeString(memberCardType)
        parcel.writeString(displayStyle)
        parcel.writeString(displayName)
    }
}
