/*
 * Holds the login device name and its id, both possibly null.
 */
package com.lorlavio.classroom.data

data class UpgradeDeviceData (
    val loginDevice : String?,
    val loginDeviceId : String?
)
