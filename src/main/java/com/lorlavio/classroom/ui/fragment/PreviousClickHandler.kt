/*
 * Previous-button handler: steps back to the previous item when the player service exists,
 * otherwise does nothing.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.appcompat.widget.AppCompatImageView
import com.lorlavio.classroom.utils.ServiceManager

object PreviousClickHandler : (AppCompatImageView) -> Unit {
    override fun invoke(view: AppCompatImageView) {
        ServiceManager.exoPlayerService?.let {
            it.previous()
        }
    }
}
