/*
 * Returns a locked-content handler: PAY opens purchase if album info exists, while FREE or
 * VIP_FREE claims the album, using id 0 when info is missing.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.BuyType

internal fun LockedContentClickAction(popupBuyType: BuyType, fragment: CommonAudioAlbumFragment): () -> Unit =
    { if (popupBuyType == BuyType.PAY) fragment.albumInfoTemp?.let { fragment.goToPurchaseCourses(it, true) } else if (popupBuyType == BuyType.FREE || popupBuyType == BuyType.VIP_FREE) fragment.viewModel.albumElementFreeReceive(fragment.albumInfoTemp?.appAlbumId ?: 0) }
