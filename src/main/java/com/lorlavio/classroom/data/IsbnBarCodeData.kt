package com.lorlavio.classroom.data

import java.io.Serializable

/**
 * isSelect is a var, so selection state changes in place while other fields stay fixed.
 */
data class IsbnBarCodeData(
    val id: Int?, //书籍Id
    val bookName: String?, //书籍名称
    val picUrl: String?, //封面图片
    val contentsNum: Long?, //内容码编号
    val isAdd: Int?, //是否已添加到书架
    var isSelect: Boolean = false //是否已选中
) : Serializable
