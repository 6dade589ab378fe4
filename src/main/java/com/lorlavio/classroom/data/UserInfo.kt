/*
 * Holds a user's login and profile data as one serializable model, with nested token, account,
 * member, auth and device records all filled from nullable fields. The helper methods at the
 * bottom work out membership state from vipStatus, memberCardCode, isVip and the member device
 * list. They read only stored values and never change the object.
 */
package com.lorlavio.classroom.data

import com.lorlavio.classroom.refactor.entity.DeviceInfoBean
import java.io.Serializable

/**
 * Every property is nullable, so each helper must treat a missing value as a normal case rather
 * than an error.
 */
data class UserInfo(
    val avatar: String?,
    val blog: String?,
    val company: String?,
    val email: String?,
    val gender: String?,
    val guide: String?,
    val location: String?,
    val needBindMobile: Boolean?,
    val needCompleteInfo: Boolean?,
    val needSetPassword: Boolean?,
    val nickname: String?,
    val rawUserInfo: RawUserInfo?,
    val remark: String?,
    val snapshotUser: Boolean?,
    val source: String?,
    val token: Token?,
    val isIdentification: Int?,
    val user: User?,
    val username: String?,
    val uuid: String?,
    val memberDeviceVOList: List<DeviceInfoBean>?,
    val deviceLimitNum: Int?,
    val loginId: String?,
    val isVip: Boolean?,
    val memberCardCode: String?,
    val isUpSVip: Boolean?,
    val displayStyle: String?,
    val displayName: String?,
    val vipStatus: Int?,
):Serializable {

    data class RawUserInfo(
        val empty: Boolean?,
        val innerMap: InnerMap?
    ) {
        /**
         * Declares no properties, so any contents of the inner map are not kept in this model.
         */
        class InnerMap
    }

    data class Token(
        val accessCode: String?,
        val accessToken: String?,
        val code: String?,
        val corpId: String?,
        val expireIn: Int?,
        val idToken: String?,
        val macAlgorithm: String?,
        val macKey: String?,
        val oauthCallbackConfirmed: Boolean?,
        val oauthToken: String?,
        val oauthTokenSecret: String?,
        val openId: String?,
        val refreshToken: String?,
        val refreshTokenExpireIn: Int?,
        val scope: String?,
        val screenName: String?,
        val snapshotUser: Boolean?,
        val tokenType: String?,
        val uid: String?,
        val unionId: String?,
        val userId: String?,
        val username: String?
    )

    data class User(
        val account: String?,
        val avatar: String?,
        val createTime: String?,
        val gradeId: String?,
        val gradeName: String?,
        val id: Int?,
        val ipCity: String?,
        val ipCityCode: String?,
        val lastOperationTime: String?,
        val loginDevice: String?,
        val loginDeviceId: Int?,
        val memberId: Int?,
        val members: List<Member>?,
        val mobile: String?,
        val nickname: String?,
        val scanCity: String?,
        val scanCityCode: String?,
        val userStatus: Int?
    ) {


        data class Member(
            val appUserId: Int?,
            val auths: List<Auth>?,
            val devices: List<Device>?,
            val id: Int?,
            val isPrimary: Int?,
            val relationStatus: Int?,
            val relationType: Int?
        ) {
            data class Auth(
                val appUserId: Int?,
                val authAccount: String?,
                val authStatus: Int?,
                val authType: String?,
                val avatar: String?,
                val expireTime: String?,
                val memberId: Int?,
                val nickName: String?,
                val unionId: String?
            )

            data class Device(
                val appUserId: Int?,
                val appVersion: String?,
                val deviceModel: String?,
                val deviceName: String?,
                val deviceSn: String?,
                val id: Int?,
                val lastActiveTime: String?,
                val loginTime: String?,
                val loginType: Int?,
                val memberId: Int?,
                val onlineStatus: Int?,
                val pushStatus: Int?,
                val status: Int?
            )
        }
    }

    /**
     * Only checks whether the list has entries; deviceLimitNum is not read. A null list and an
     * empty list both give false.
     */
    fun isDeviceOverLimit(): Boolean {
        return !this.memberDeviceVOList.isNullOrEmpty()
    }

    fun notAnyVip(): Boolean {
        // True only when vipStatus is exactly 1; a null status gives false, so a missing status is
        // not reported as non-member.
        return this.vipStatus == 1
    }

    fun isVipExpired(): Boolean {
        // Same null rule: only the exact code 3 returns true.
        return this.vipStatus == 3
    }

    fun isSVip(): Boolean {
        // Case-sensitive equality: "SVIP" or a null code gives false.
        return this.memberCardCode == "svip"
    }

    fun isVipCard(): Boolean {
        return this.memberCardCode == "vip"
    }

    // Active membership: status 2 or the isVip flag set
    fun isUserSVip(): Boolean {
        // Example: card "svip", vipStatus 3, isVip true gives true, because the flag alone is
        // enough. A null isVip counts as unset.
        return isSVip() && (vipStatus == 2 || isVip == true)
    }

    fun isUserVip(): Boolean {
        // Mirrors isUserSVip with card "vip". One code can't equal both strings, so these two
        // methods are never both true. isUpSVip is not consulted.
        return isVipCard() && (vipStatus == 2 || isVip == true)
    }
}
