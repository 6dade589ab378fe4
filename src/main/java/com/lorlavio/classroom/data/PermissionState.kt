/*
 * Classifies a permission as granted, denied for now, or permanently denied.
 */
package com.lorlavio.classroom.data

enum class PermissionState { GRANTED, TEMPORARILY_DENIED, PERMANENTLY_DENIED }
