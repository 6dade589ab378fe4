/*
 * Pairs a nullable item title with a nullable item URL, both reassignable.
 */
package com.lorlavio.classroom.data

data class CustomerInfo(
    var itemTitle: String?,
    var itemUrl: String?
) {
}
