package com.lorlavio.classroom.refactor.ui.activity

internal object TakePhotoPermissionResult: (Boolean, List<String>) -> Unit{
    /**
     * p1 and p2 are the grant result and the list of permission names.
     */
    override fun invoke(p1: Boolean, p2: List<String>) {
    }

}
