/*
 * Asks the fragment's view model to claim the album for free, by its app album id.
 */
package com.lorlavio.classroom.ui.fragment

/**免费领取课程
 * */
class CommonVideoAlbumCourseReceiveAction(private val fragment: CommonVideoAlbumFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.albumElementFreeReceive(fragment.appAlbumId)
    }
}
