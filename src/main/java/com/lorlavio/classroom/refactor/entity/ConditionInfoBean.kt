/*
 * Holds a condition option; its mutable selection and click flags start false.
 */
package com.lorlavio.classroom.refactor.entity

data class ConditionInfoBean(
    var id:Int? = null,
    var conditionName:String? = null,
    var isSelect:Boolean = false,
    var isClick:Boolean = false
)
