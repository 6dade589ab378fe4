package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.refactor.ui.popup.VideoSortPop

/**
 * 分类列表项Bean
 */
data class ClassificationListInfoBean(
    var id: Int? = null,
    var parentId: Int? = null,
    var depth: Int? = null,
    var name: String? = null,
    var businessType: String? = null,
    var sortOrder: Int? = null,
    var count: Int? = null,
    var categoryIcon: String? = null,  // 分类图标
    var status: Int? = null,
    var createTime: String? = null,
    var children: MutableList<ClassificationListInfoBean>? = null,
    var isSelect: Boolean = false,
    var allSelect: Boolean = false,
    var currentState: VideoSortPop.ClassificationState = VideoSortPop.ClassificationState.DEFUALTITEM
)
