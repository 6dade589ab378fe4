/*
 * Handles a permission prompt by its type. For REQUEST_ALBUM it requests storage and media-read
 * permissions and opens the album gallery once they are granted, and shows the album-reject pop if
 * the check fails. Every other type does nothing.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.Manifest

import com.lorlavio.classroom.popup.PermissionType
import com.lorlavio.classroom.refactor.core.utils.AppManager

internal class RequestAlbumPermissionAction(
    private val type: PermissionType,
    private val activity: PublishDynamicActivity,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            PermissionType.REQUEST_ALBUM -> {
                AppManager.checkPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                    ),
                    { permissionGranted: Boolean ->
                        if (!permissionGranted) {
                            // A check that completes without permission returns quietly, so the
                            // gallery opens only when permission is granted.
                            return@checkPermissions
                        }
                        activity.openAlbumGallery()
                    },
                    { _, _ ->
                        activity.showPermissionsPop(PermissionType.REQUEST_ALBUM_REJECT).show()
                    },
                )
            }

            else -> {
                // No-op.
            }
        }
    }
}
