/*
 * Pairs a permission's status text with a matching description text.
 */
package com.lorlavio.classroom.data

data class PermissionStatus(val status: String, val description: String)
