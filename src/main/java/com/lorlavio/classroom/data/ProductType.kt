/*
 * Pairs a type name with a mutable selection flag that is false by default.
 */
package com.lorlavio.classroom.data

data class ProductType(var typeName:String,var isSelect:Boolean = false)
