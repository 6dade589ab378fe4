package com.lorlavio.classroom.refactor.ui.activity

internal object TakePhotoPermissionResult: (Boolean, List<String>) -> Unit{
    /**
     * granted and permissions are the grant result and the list of permission names.
     */
    override fun invoke(granted: Boolean, permissions: List<String>) {
    }

}
