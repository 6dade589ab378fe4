/*
 * Wraps a single nullable longUrl string, its only field.
 */
package com.lorlavio.classroom.data

data class ShortUrlInfoData(val longUrl: String?)
