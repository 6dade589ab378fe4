/*
 * Pairs a NetworkUtils network type with a nullable connected flag.
 */
package com.lorlavio.classroom.data

import com.blankj.utilcode.util.NetworkUtils

data class NetworkInfo(
    val connectionType: NetworkUtils.NetworkType?,
    val isConnected: Boolean?,
)
