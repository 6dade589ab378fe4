/*
 * nullData defaults to null, so NullDataBean() builds a valid instance.
 */
package com.lorlavio.classroom.refactor.entity

data class NullDataBean(val nullData: String? = null)
