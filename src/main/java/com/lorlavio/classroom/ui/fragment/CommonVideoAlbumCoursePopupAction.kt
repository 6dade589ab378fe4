/*
 * Handles confirmation of the course popup by branching on the fragment's course type: free
 * courses open the receive popup, paid ones go to purchase.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.BuyType

/**课程弹窗确认: 付费课程去购买, 免费课程弹出领取
 * */
class CommonVideoAlbumCoursePopupAction(private val fragment: CommonVideoAlbumFragment) : () -> Unit {

    override fun invoke() {
        when (fragment.courseType) {
            BuyType.FREE -> {
                fragment.courseReceivePop.show()
            }
            BuyType.PAY -> {
                // Purchase needs loaded album info; without it, or with any other or null course
                // type, the tap does nothing.
                fragment.albumInfo?.let {
                    fragment.goToPurchaseCourses(it)
                }
            }
            else -> {
            }
        }
    }
}
