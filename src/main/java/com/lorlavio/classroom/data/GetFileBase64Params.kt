/*
 * Request input holding a single nullable localId for a Base64 file fetch.
 */
package com.lorlavio.classroom.data

data class GetFileBase64Params(
    val localId: String?
)
