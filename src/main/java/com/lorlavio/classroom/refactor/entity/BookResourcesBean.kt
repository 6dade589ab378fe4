package com.lorlavio.classroom.refactor.entity

/**
 * 描述：绘本资源信息
 */
data class BookResourcesBean(
    val id: Int?,
    val contentName: String?,
    val rankId: Int?,
    val rankName: String?,
    val coverUrl: String?,
    /**
     * 课程音频来源方式。
     */
    val audioSourceMethod: Int?,
    /**
     * 课程音频与绘本音频混合策略。
     */
    val audioOnStrategy: Int?
) {
    /**
     * audioOnStrategy = 1 时为 true。
     */
    fun oneEnable() = audioOnStrategy == 1

    /**
     * audioSourceMethod = 1 时为 true。
     */
    fun showPage() = audioSourceMethod == 1
}
