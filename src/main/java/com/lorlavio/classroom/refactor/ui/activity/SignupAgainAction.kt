/*
 * Callback that calls the activity's signupAgain when it runs.
 */
package com.lorlavio.classroom.refactor.ui.activity

internal class SignupAgainAction(val activity: AudioAlbumDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.signupAgain()
    }

}
