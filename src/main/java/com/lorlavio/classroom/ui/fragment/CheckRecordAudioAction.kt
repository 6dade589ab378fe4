/*
 * Runs the fragment's record-audio permission check against its host activity; requireActivity
 * throws if the fragment is detached.
 */
package com.lorlavio.classroom.ui.fragment

class CheckRecordAudioAction(private val fragment: ClickReadFragment) : () -> Unit {
    override fun invoke() {
                    fragment.checkRecordAudioPermissions(fragment.requireActivity())
    }
}
