/*
 * Binds an ancient-poem row: title, cover, author line, introduction and, when a score exists, a
 * score badge with an optional recited tag. A full bind fills every field. A partial bind whose
 * first payload is "UPDATE_SCORE" refreshes only the score area through the local bindData helper
 * and leaves every other view as it was. The item is tagged with the poem id. Tapping the row
 * opens the detail screen and tapping the score opens the recite-result screen, both carrying the
 * poem id.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.os.Bundle
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.elseNull
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ItemAncientPoemListBinding
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.*
import com.lorlavio.classroom.refactor.entity.AncientPoemListBean
import com.lorlavio.classroom.refactor.ui.activity.AncientPoemDetailActivity
import com.lorlavio.classroom.refactor.ui.activity.AncientPoemReciteResultActivity
import com.lorlavio.classroom.utils.ImageLoader

class AncientPoemListDslItem : BaseDslItem<AncientPoemListBean>(R.layout.item_ancient_poem_list) {

    /**
     * When true, the recited flag is shown, but only for poems that have a totalScore.
     */
    var showRecitedTag = false

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        getBinding<ItemAncientPoemListBinding>(itemHolder)?.also {
            data?.also { data ->

                setItemTag(data.ancientPoemId.toString())

                // Both branches below call this, so a score-only update and a full bind draw the
                // score area the same way.
                fun bindData() {
                    data.totalScore?.also { totalScore ->

                        //有分数才去展示
                        it.tvScore.text = totalScore.toString()

                        it.flRecited.visible(showRecitedTag)

                        it.clScore.makeVisible()
                        it.clScore.click {
                            data.ancientPoemId?.also { itId ->
                                jump(
                                    AncientPoemReciteResultActivity::class.java, Bundle().apply {
                                        putId(itId)
                                    }
                                )
                            }
                        }
                    }.elseNull {

                        // With no score, both the score block and the recited tag are hidden,
                        // which also clears them on a recycled view.
                        it.clScore.makeGone()
                        it.flRecited.makeGone()
                    }
                }

                // An empty payload list, or any first payload other than "UPDATE_SCORE", triggers
                // a full bind; payloads ["UPDATE_SCORE"] takes the else branch.
                if (payloads.isEmpty() || payloads.firstOrNull() != "UPDATE_SCORE") {

                    it.tvTitle.text = data.title

                    data.coverUrl?.let { cover ->
                        if (cover.isNotEmpty()) {
                            ImageLoader.load(itemHolder.context, cover, it.ivCover, R.drawable.img_recite_default)
                        }
                    }.elseNull {
                        it.ivCover.setImageResource(R.drawable.img_recite_default)
                    }

                    bindData()

                    // The null checks use the untrimmed fields, but the trimmed values are
                    // appended. For example, dynasty " Tang " with author "A " gives "[Tang]A", a
                    // blank dynasty gives just "A", and a null or empty author gives an empty
                    // line.
                    it.tvAuthor.text = StringBuilder().apply {
                        val dynasty = data.dynasty?.trim()
                        val author = data.author?.trim()
                        if (!data.author.isNullOrEmpty()) {
                            val sxName = data.dynasty
                            if (sxName?.isNotEmpty() == true) {
                                append("[${dynasty}]")
                            }
                            append(author)
                        }
                    }.toString().trim()

                    it.tvDesc.text = data.introduction

                    // The row listener is attached only when the poem has an id.
                    data.ancientPoemId?.also { itId ->
                        it.clRoot.click {
                            jump(
                                AncientPoemDetailActivity::class.java, Bundle().apply {
                                    putId(itId)
                                }
                            )
                        }
                    }
                } else {

                    // Score-only refresh: the title, cover, author, introduction and row listener
                    // from the earlier full bind stay in place.
                    bindData()
                }
            }
        }
    }
}
