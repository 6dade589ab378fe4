/*
 * Callback bound to one PermissionType that branches on whether the type is album-request
 * rejection.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.popup.PermissionType

internal class PermissionsPopAction(val type: PermissionType):()->Unit {
    override fun invoke() {
        when (type) {
            PermissionType.REQUEST_ALBUM_REJECT -> {

            }
            else -> {

            }
        }
    }
}
