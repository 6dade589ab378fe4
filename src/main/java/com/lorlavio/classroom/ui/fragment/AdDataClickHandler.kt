/*
 * Handles a home ad click by asking the fragment for that ad's jump link, passing only the ad's
 * id.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.HomeAdData

private class AdDataClickHandler(
    private val fragment: MainFragment
) : (HomeAdData) -> Unit {
    override fun invoke(adData: HomeAdData) {
        fragment.requestAdJumpLink(adData.id) // 请求跳转链接
    }
}
