/*
 * Wraps a single nullable NameValuePairs value and has no behaviour of its own.
 */
package com.lorlavio.classroom.refactor.entity

data class UMPushRawBean(val nameValuePairs: NameValuePairs?)
