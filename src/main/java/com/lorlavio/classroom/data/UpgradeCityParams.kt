package com.lorlavio.classroom.data

/*
* IP 与扫码所得的省份、城市
* */
data class UpgradeCityParams(
    val ipCity: String?,
    val ipCityCode: String?,
    val ipProvince: String?,
    val ipProvinceCode: String?,
    val scanCity: String?,
    val scanCityCode: String?,
    val scanProvince: String?,
    val scanProvinceCode: String?
)
