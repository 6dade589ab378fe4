/*
 * Groups a nullable SysDictItem list with two nullable Boolean flags and a nullable link; callers
 * must handle every field being null.
 */
package com.lorlavio.classroom.data

import java.util.ArrayList

data class SubjectsEntity(
    /**
     * 科目列表
     */
    val subjectData: ArrayList<SysDictItem>?,
    val showShoutAct: Boolean?,
    /**
     * 初始状态
     */
    val initShowShoutAct: Boolean?,
    /**
     * 吼一吼跳转链接
     */
    val shoutActUrl: String?
)
