/*
 * Holds a user account record as nested data classes: UserDetailInfo has profile fields and a list
 * of MemberVO entries, and each MemberVO has lists of Auth and Device entries. Every property is
 * nullable, including list elements, so readers must null-check each level.
 */
package com.lorlavio.classroom.data

/**
 * Only gradeId, gradeName, scanCity, scanCityCode and token are var, so only these can change in
 * place; other fields change only through copy.
 */
data class UserDetailInfo(
    val accountsStatus: Int?,
    val avatar: String?,
    var gradeId: String?,
    var gradeName: String?,
    val guide: String?,
    val id: Int?,
    val ipCity: String?,
    val ipCityCode: String?,
    val ipProvince: String?,
    val ipProvinceCode: String?,
    val isIdentification: Int?,
    val lastOperationTime: String?,
    val loginDevice: String?,
    val loginDeviceId: Int?,
    val memberVOList: List<MemberVO?>?,
    val mobile: String?,
    val nickname: String?,
    val pushStatus: Boolean?,
    val registerTime: String?,
    var scanCity: String?,
    var scanCityCode: String?,
    val scanProvince: String?,
    val scanProvinceCode: String?,
    val sex: Int?,
    val stage: String?,
    val status: Int?,
    val uid: String?,
    val userModeType: Int?,
    var token: String?,
) {
    /**
     * All fields are val, so a member entry changes only through copy.
     */
    data class MemberVO(
        val appUserId: Int?,
        val auths: List<Auth?>?,
        val devices: List<Device?>?,
        val id: Int?,
        val isPrimary: Int?,
        val relationStatus: Int?,
        val relationType: Int?
    ) {
        /**
         * appUserId and memberId are plain Int? values, and nothing here checks them against the
         * enclosing MemberVO.
         */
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

        /**
         * Here pushStatus is an Int?, while the outer UserDetailInfo.pushStatus is a Boolean?.
         */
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
