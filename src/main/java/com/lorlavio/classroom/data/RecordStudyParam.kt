/*
 * Carries one module id, which is nullable and may be absent.
 */
package com.lorlavio.classroom.data

data class RecordStudyParam(
    val moduleId: Int?
)
