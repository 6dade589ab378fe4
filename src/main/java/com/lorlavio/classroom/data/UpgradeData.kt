/*
 * Upgrade check result: need and force flags, latest version, release note and links, all
 * nullable.
 */
package com.lorlavio.classroom.data

data class UpgradeData (
    val channel : Channel?,
    val downloadUrl : String?,
    val forceUpdate : Boolean?,
    val latestVersion : String?,
    val needUpdate : Boolean?,
    val releaseNote : String?,
    val channelUrl : String?
)
