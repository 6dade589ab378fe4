/*
 * Holds mutable location fields: nullable strings that default to empty, plus three flags that
 * default to false.
 */
package com.lorlavio.classroom.data

/**
 * Every property is var, so equals and hashCode follow the current values after mutation.
 */
data class LocationData(
    var provinceName: String? = "",
    var provinceCode: String? = "",
    var adCode: String? = "",
    var cityCode: String? = "",
    var cityName: String? = "",
    var ipProvinceCode: String? = "",
    var ipCity: String? = "",
    var ipCityCode: String? = "",
    var isLocal: Boolean = false,
    var isPlaceholder: Boolean = false,
    var placeholderText: String? = "",
    var isSelect: Boolean = false
)
