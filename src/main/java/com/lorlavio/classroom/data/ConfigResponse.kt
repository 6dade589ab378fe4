/*
 * Carries a single count, which may be null, so callers must handle it being absent.
 */
package com.lorlavio.classroom.data

data class ConfigResponse(val count: Int?)
