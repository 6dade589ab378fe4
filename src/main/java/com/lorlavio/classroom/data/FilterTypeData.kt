package com.lorlavio.classroom.data

// 商品列表过滤item
data class FilterTypeData(
    var filterType: FilterType ?= null,
    var priceSortState: PriceSortState ?= null

)
