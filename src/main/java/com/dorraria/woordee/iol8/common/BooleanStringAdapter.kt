/*
 * Moshi adapter for booleans sent as strings: only exactly "1" reads as true, so "true" or " 1"
 * read as false; writing gives "1" or "0".
 */
package com.dorraria.woordee.iol8.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BooleanStringAdapter {
    @FromJson
    fun fromJson(value: String): Boolean = value == "1"

    @ToJson
    fun toJson(value: Boolean): String = if (value) "1" else "0"
}
