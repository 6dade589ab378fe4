/*
 * Request carrying lon and lat doubles plus ver, defaulting to 0.
 */
package com.lorlavio.classroom.data

data class AddressRequest(
    var lon: Double,
    var lat: Double,
    var ver: Int = 0
)
