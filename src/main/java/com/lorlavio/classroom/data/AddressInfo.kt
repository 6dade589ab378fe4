/*
 * Mutable, nullable holder for province name, adCode, city and address.
 */
package com.lorlavio.classroom.data

data class AddressInfo(
    var provinceName: String?,
    var adCode: String?,
    var cityName: String?,
    var address: String?
)
