/*
 * Holds one error report's data: user, network, device and video details, with non-null network
 * fields defaulting to empty strings.
 */
package com.lorlavio.classroom.refactor.entity

data class BuglyReportEntity(
    val userUid: String? = "",
    val networkType: String = "",
    val localIp: String = "",
    val routerSsid: String = "",
    val deviceName: String? = null,
    val deviceIp: String? = null,
    val videoUrl: String? = null,
    val exceptionStack: String? = null,
    val errorMessage: String? = null
)
