package com.lorlavio.classroom.data

/**
 * Every field is nullable. A null moduleType marks a regular module, and gridCount 1 takes half a
 * row while 2 takes a full row.
 */
data class CategoryItem(
    val id: Int?, // 模块id
    val gridCount: Int?, // 模块占用格子数，1 为 1/2 行，2为 1 行
    val background: String?, // Item 展示背景图
    val title: String?, // Item 左上角标题
    val description: String?, // 展示简介
    val logoUrl: String?, // Item 右下展示图
    val moduleType: Int?, // 特殊模块类型，为 null 为常规
    val resourceList: List<LearnCenterCategoryData.Module.Resource>?, // 音频专辑、视频专辑模块列表
    val questionExt: LearnCenterCategoryData.Module.QuestionExt?, // 题库模块 ext
    val miniAppId: String?, // 混合模件模块数据类型（moduleType=4）展示 miniAppId
    val resourceUrl: String?, // 混合模件模块数据类型（moduleType=4）资源链接 url
    val pageUrl: String? // 点击右下角icon 跳转的二级分类单页面 url，h5 打開
)
