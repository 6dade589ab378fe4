package com.lorlavio.classroom.refactor.ui.fragment

/**
 * Purpose: No-op callback for the course receive popup.
 */
internal object CourseReceivePopAction : () -> Unit {
    /**
     * Deliberately does nothing when the popup fires.
     */
    override fun invoke() {}
}
