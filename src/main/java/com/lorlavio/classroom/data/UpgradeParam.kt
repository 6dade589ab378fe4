/*
 * Channel code and current version, both nullable; Serializable, so Java serialization can write
 * it.
 */
package com.lorlavio.classroom.data

import java.io.Serializable

data class UpgradeParam (
    val channelCode : String?,
    val currentVersion : String?
) : Serializable
