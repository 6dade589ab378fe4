/*
 * Holds one node of a point-reading book's directory tree: sub-nodes nest through children and the
 * node's lessons sit in chapterList.
 */
package com.lorlavio.classroom.data

/**
 * chapterCount is fixed at construction as the number of non-null chapterList entries, so [a,
 * null, b] gives 2 and a null list gives 0. Changing the var flags changes equals and hashCode.
 */
data class PointReadData(
    val bookId: Int?,
    val bookName: String?,
    val chapterIndex: Int?,
    val children: List<PointReadData>?,//子目录
    val chapterList: List<ChapterData>?,//课文列表
    val createBy: String?,
    val createTime: String?,
    val id: Int?,
    var isLock: Boolean?,
    var level: Int?,
    val name: String?,
    val parentId: Int?,
    val parentName: String?, //父目录名称
    val sortNum: Int?,
    val status: Int?,
    val statusDesc: String?,
    val type: Int?, // 目录类型
    val updateBy: String?,
    val updateTime: String?,
    var isLastStudy: Boolean?, //是否是最后学习的目录
    var studyTime: String?, //当前目录学习时间
    //课堂单独用属性
    var isSelect:Boolean?=false,
    var isExpand:Boolean  = true, //是否展开子目录
    val chapterCount:Int = chapterList?.filterNotNull()?.size?:0
)
