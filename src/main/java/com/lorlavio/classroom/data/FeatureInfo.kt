/*
 * Pairs an enabled flag with a name that may be null.
 */
package com.lorlavio.classroom.data

data class FeatureInfo(val enabled: Boolean,val name: String?)
