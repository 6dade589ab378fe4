/*
 * Binds one ancient-poem category to a list row. It takes the row's view binding from the holder,
 * then fills in the cover image, title, description and poem count, and makes the row open the
 * collection screen with the category attached. When either the binding or the data is null, no
 * view is touched.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.os.Bundle
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.elseNull
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ItemAncientPoemCollectionListBinding
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.*
import com.lorlavio.classroom.refactor.entity.AncientPoemCategoryBean
import com.lorlavio.classroom.refactor.ui.activity.AncientPoemCollectionActivity
import com.lorlavio.classroom.utils.ImageLoader

class AncientPoemCollectionDslItem : BaseDslItem<AncientPoemCategoryBean>(R.layout.item_ancient_poem_collection_list) {

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        getBinding<ItemAncientPoemCollectionListBinding>(itemHolder)?.also {
            data?.also { data ->

                data.coverUrl?.let { cover ->
                    if (cover.isNotEmpty()) {
                        ImageLoader.load(
                            itemHolder.context, cover, it.ivCover, R.drawable.img_recite_default
                        )
                    }
                }.elseNull {
                    // Reached only when coverUrl is null, because otherwise the let block returns
                    // Unit, which is not null.
                    it.ivCover.setImageResource(R.drawable.img_recite_default)
                }

                it.tvTitle.text = data.title
                it.tvDesc.text = data.description
                // The count is wrapped in the 共…首 pattern, so a poemNum of 12 is shown as 共12首.
                it.tvCount.text = "共${data.poemNum}首"

                // The click lambda captures the non-null category of this bind, and putBean packs
                // it into the Bundle for the opened screen.
                it.clRoot.click {
                    jump(AncientPoemCollectionActivity::class.java, Bundle().apply {
                        putBean(data!!)
                    })
                }
            }
        }
    }
}
