/*
 * Base64 file result with a success flag, message, data, file type, size and localId, all
 * nullable.
 */
package com.lorlavio.classroom.data

data class GetFileBase64Result(
    val success: Boolean?,
    val message: String?,
    val base64: String?,
    val fileType: String?,
    val size: Int?,
    val localId: String?
)
