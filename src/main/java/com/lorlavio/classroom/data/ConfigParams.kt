/*
 * Holds an optional title and two optional string lists, jsApiList and features.
 */
package com.lorlavio.classroom.data

data class ConfigParams(val title: String?, val jsApiList: List<String>?, val features: List<String>?)
