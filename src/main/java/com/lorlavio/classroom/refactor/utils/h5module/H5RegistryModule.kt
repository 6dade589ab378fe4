/*
 * Describes one registry entry that points at a module's manifest and entry URLs, with moduleId,
 * revision and both URLs required, and preloadPriority defaulting to zero.
 */
package com.lorlavio.classroom.refactor.utils.h5module

import com.google.gson.annotations.SerializedName

data class H5RegistryModule(
    @SerializedName("moduleId")
    val moduleId: String,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("builtAt")
    val builtAt: String? = null,
    @SerializedName("revision")
    val revision: String,
    @SerializedName("manifestUrl")
    val manifestUrl: String,
    @SerializedName("entryUrl")
    val entryUrl: String,
    @SerializedName("preloadPriority")
    val preloadPriority: Int = 0
)
