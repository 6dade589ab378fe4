/*
 * Holds one category of app functions with nested function and config records, and offers a
 * filtered view that drops functions whose name contains "同步" while
 * ConfigHelper.honorChannelReview is true.
 */
package com.lorlavio.classroom.data

import com.lorlavio.classroom.common.helper.ConfigHelper

data class AppFunctionData(
    val appFunctions: List<AppFunction>?,
    val classifyName: String?,
    val coverUrl: String?,
    val functionsClassifyId: Int?,
    val isDefault: Int?,
    val sort: Int?
) {
    /**
     * Computed on each read, so a change to the review flag shows up without rebuilding the
     * object; a null appFunctions stays null, and entries with a null name are always kept.
     */
    val appFunctionsList: List<AppFunction>?
        get() = appFunctions?.filterNot { appFunction ->
            ConfigHelper.honorChannelReview && appFunction.functionsName?.contains("同步") == true
        }

    /**
     * Every field defaults to null, so an instance can be built from any subset of values.
     */
    data class AppFunction(
        val functionConfig: FunctionConfig? = null,
        val functionIcon: String? = null, // 功能图标图片url
        val functionIconName: String? = null, // 功能图标名称
        val functionsId: Int? = null, // 功能id
        val functionsName: String? = null, // 功能名称
        val functionsType: Int? = null, // 功能的类型
        val isHide: Int? = null, // 是否不可见
        val sort: Int? = null, // 显示顺序
        val topIcon: String? = null, // 角标图片
        val topIconName: String? = null, // 角标的文字
        val topImage: String? = null, // topImageName的前景背景图
        val topImageName: String? = null, // 背景文字
        val functionsIconRes: Int? = null,
        val practiceType: String? = null, // 练习管理类型
        val screenSettings: Int? = null


    ) {
        data class FunctionConfig(
            val businessId: Int?,
            val dictCode: String?,
            val functionsId: Int?,
            val linkUrl: String?,
            val servletId: String?,
            val servletPage: String?,
            val practiceType: String? = null, // 作业类型
        )
    }
}
