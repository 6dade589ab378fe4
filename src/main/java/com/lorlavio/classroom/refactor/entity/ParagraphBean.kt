/*
 * isSelected is a constructor var, so changing it alters equals and hashCode.
 */
package com.lorlavio.classroom.refactor.entity

data class ParagraphBean(val paragraph: String, var isSelected: Boolean = false)
