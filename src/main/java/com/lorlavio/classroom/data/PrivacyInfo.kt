/*
 * Holds one agreement's type, title, content, version code and publish time, each nullable.
 */
package com.lorlavio.classroom.data

data class PrivacyInfo(
    val agreementTypeStr: String?,
    val agreementTitle: String?,
    val agreementContent: String?,
    val versionCode: Int?,
    val publishTime: String?,
)
