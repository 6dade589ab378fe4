/*
 * Given a picture position, this checks the image permissions. If they are granted, it saves that
 * picture from picList to the gallery; if the check fails, it shows the activity's permission pop.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.core.utils.AppManager
import com.lorlavio.classroom.refactor.utils.BitmapUtils

internal class PicPermissionAction(
    private val activity: PublishDynamicActivity,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        AppManager.checkPermissions(
            context = activity,
            permissions = AppManager.permissionsImage,
            successBlock = { permissionGranted: Boolean ->
                if (permissionGranted) {
                    // position must be a valid index into picList, or this access throws.
                    BitmapUtils.saveImageToGallery(
                        context = activity,
                        imageUrl = activity.picList[position]
                    )
                }
            },
            failBlock = { _, _ ->
                activity.permissionsPop.show()
            },
        )
    }
}
