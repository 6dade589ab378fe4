/*
 * Returns the per-item update callback, which ignores data and position and passes the item,
 * CommonAudioAlbumDslItem class and an AlbumItemUpdater to updateOrCreateItemByClass.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.ui.dslitem.CommonAudioAlbumDslItem

fun AlbumUpdateOrCreate(
    info: AudioAlbumInfo,
    fragment: CommonAudioAlbumFragment
): (DslAdapterItem?, Any?, Int) -> DslAdapterItem? = { item, _, _ ->
    updateOrCreateItemByClass(
        CommonAudioAlbumDslItem::class.java,
        item,
        AlbumItemUpdater(info, fragment)
    )
}
