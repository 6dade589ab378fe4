/*
 * Moshi adapter for booleans sent as integers: only 1 reads as true, so 0, 2 or -1 all read as
 * false; writing gives 1 or 0.
 */
package com.dorraria.woordee.iol8.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BooleanIntAdapter {
    @FromJson
    fun fromJson(value: Int): Boolean = value == 1

    @ToJson
    fun toJson(value: Boolean): Int = if (value) 1 else 0
}
