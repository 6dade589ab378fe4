/*
 * Progress callback handed to every image upload; the reported value goes unused.
 */
package com.lorlavio.classroom.refactor.ui.activity

internal object UploadProgressListener :(Int)->Unit{
    override fun invoke(progress: Int) {

    }
}
