/*
 * Holds one nullable NameValuePairsXX value, with data-class equality and copy.
 */
package com.lorlavio.classroom.refactor.entity

data class Extra(
    val nameValuePairs: NameValuePairsXX?
)
