/*
 * Has the same effect as RejectAlbumPermissionAction: back() on the fragment for
 * REQUEST_ALBUM_REJECT, a no-op for any other PermissionType.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.popup.PermissionType

class RequestPermissionPopAction(private val type: PermissionType, private val fragment: CameraFragment) : () -> Unit {
    override fun invoke() {
        when (type) {
            PermissionType.REQUEST_ALBUM_REJECT -> fragment.back()
            else -> {}
        }
    }
}
