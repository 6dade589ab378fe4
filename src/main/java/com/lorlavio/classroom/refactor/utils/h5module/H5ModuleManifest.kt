/*
 * Maps one H5 module's manifest JSON through Gson's @SerializedName keys: the module's identity,
 * its entry page, the asset paths it splits into preload and lazy lists, and its asset records.
 */
package com.lorlavio.classroom.refactor.utils.h5module

import com.google.gson.annotations.SerializedName

data class H5ModuleManifest(
    @SerializedName("moduleId")
    val moduleId: String,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("builtAt")
    val builtAt: String? = null,
    @SerializedName("revision")
    val revision: String,
    @SerializedName("baseUrl")
    val baseUrl: String? = null,
    @SerializedName("entry")
    val entry: String = "index.html",
    @SerializedName("entryHash")
    val entryHash: String? = null,
    @SerializedName("preload")
    val preload: List<String> = emptyList(),
    @SerializedName("lazy")
    val lazy: List<String> = emptyList(),
    @SerializedName("assets")
    val assets: List<H5ModuleAsset> = emptyList()
)
