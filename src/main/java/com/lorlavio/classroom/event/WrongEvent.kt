/*
 * Data class carrying one mutable selection flag, with generated equality and copy.
 */
package com.lorlavio.classroom.event

data class WrongEvent(var isSelect: Boolean)
