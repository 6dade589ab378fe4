/*
 * Publishes a fetched HomeCeramicAdInfo by setting the view model's _homeCeramicAdInfo value.
 */
package com.lorlavio.classroom.viewmodel

class CeramicAdInfoCallback(private val viewModel: HomeViewModel) : (HomeCeramicAdInfo) -> Unit {
    override fun invoke(ad: HomeCeramicAdInfo) {
        viewModel._homeCeramicAdInfo.value = ad
    }
}
