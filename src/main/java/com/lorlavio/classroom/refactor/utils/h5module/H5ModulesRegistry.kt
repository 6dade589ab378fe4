/*
 * Holds the registry's module list plus shared metadata; registryVersion defaults to 1 and modules
 * to an empty list.
 */
package com.lorlavio.classroom.refactor.utils.h5module

import com.google.gson.annotations.SerializedName

data class H5ModulesRegistry(
    @SerializedName("registryVersion")
    val registryVersion: Int = 1,
    @SerializedName("builtAt")
    val builtAt: String? = null,
    @SerializedName("cdnBase")
    val cdnBase: String? = null,
    @SerializedName("modules")
    val modules: List<H5RegistryModule> = emptyList()
)
