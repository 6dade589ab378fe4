/*
 * A one-method interface whose implementers receive a color as an Int.
 */
package com.lorlavio.classroom.utils

/**
 * 页面设置导航栏颜色的统一入口。
 */
interface NavBarController {
    fun setNavBarColor(color: Int)
}
