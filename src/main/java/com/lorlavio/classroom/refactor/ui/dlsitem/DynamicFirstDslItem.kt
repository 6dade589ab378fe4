/*
 * Binds one topic reply into a list row: avatar, role tag, star rating, reply text, nested picture
 * and audio grids, time and a reply button. Taps and playback events are not handled here; they
 * are passed up through the three action lambdas, which the owning list sets before binding. Each
 * nested XRecyclerView is refilled on every bind with its whole list as a single page, then marked
 * as having nothing more to load. Views a branch does not touch keep whatever an earlier bind left
 * in them, since rows are recycled.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import androidx.appcompat.widget.LinearLayoutCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.entity.RatingInfoBean
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply
import com.lorlavio.classroom.refactor.utils.SpannableUtil
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import com.lorlavio.classroom.utils.ImageLoader

/**
 * 话题 --- Item
 */
class DynamicFirstDslItem : BaseDslItem<ThemeTopicsReply>(R.layout.item_dynamic_first) {

    /**
     * 回复
     */
    var replyAction: (ThemeTopicsReply, DslAdapterItem) -> Unit = { _, _ -> }

    /**
     * 播放音频
     */
    var playAudioAction: (url: String, parentIndex: Int, index: Int, isPlaying: Boolean) -> Unit =
        { url, parentIndex, index, isPlaying -> }

    /**
     * 预览 第一条的图片
     */
    var previewFirstImageAction: (list: MutableList<String?>, index: Int) -> Unit = { list, index -> }

    /**
     * Fills each view straight from `data`, in layout order. The nested grids are rebuilt on every
     * bind, so a rebind with new payloads gives fresh child items and fresh listener closures.
     */
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // With no bound data the row is left as it was last drawn, not cleared.
        val item = data ?: return

        itemHolder.img(R.id.img_comment_avatar)?.let {
            // A null userId counts as another user, so its avatar comes from the item; only the
            // signed-in user's own row loads through loadAvatar.
            if (item.userId == null || item.userId != UserProvider.getUserId()) {
                when (item.avatar) {
                    null -> {
                        ImageLoader.loadRes(
                            itemHolder.context,
                            R.drawable.ic_default_avatar,
                            it
                        )
                    }

                    else -> {
                        when {
                            // Values starting with "http" load as a circular network image with
                            // the default avatar as placeholder. Any other value is matched
                            // against the bundled avatar names below.
                            item.avatar?.startsWith("http") == true -> ImageLoader.loadCircle(
                                itemHolder.context,
                                item.avatar, it, R.drawable.ic_default_avatar
                            )

                            else -> {
                                // Only the names listed here map to bundled mipmaps. Any other
                                // name loads nothing, so the view keeps its previous image.
                                when (item.avatar) {
                                    "ic_avatar_10.png" -> ImageLoader.loadRes(
                                        itemHolder.context,
                                        R.mipmap.ic_avatar_10, it
                                    )

                                    "ic_avatar_1.png" -> ImageLoader.loadRes(
                                        itemHolder.context,
                                        R.mipmap.ic_avatar_1, it
                                    )

                                    "ic_avatar_2.png" -> ImageLoader.loadRes(
                                        itemHolder.context,
                                        R.mipmap.ic_avatar_2, it
                                    )

                                    "ic_avatar_3.png" -> ImageLoader.loadRes(
                                        itemHolder.context,
                                        R.mipmap.ic_avatar_3, it
                                    )

                                    "ic_avatar_4.png" -> ImageLoader.loadRes(
                                        itemHolder.context,
                                        R.mipmap.ic_avatar_4, it
                                    )

                                    "ic_avatar_5.png" -> ImageLoader.loadRes(
                                        itemHolder.context,
                                        R.mipmap.ic_avatar_5, it
                                    )

                                    "ic_avatar_7.png" -> ImageLoader.loadRes(
                                        itemHolder.context,
                                        R.mipmap.ic_avatar_7, it
                                    )

                                    "ic_avatar_8.png" -> ImageLoader.loadRes(
                                        itemHolder.context,
                                        R.mipmap.ic_avatar_8, it
                                    )

                                    "ic_avatar_9.png" -> ImageLoader.loadRes(
                                        itemHolder.context,
                                        R.mipmap.ic_avatar_9, it
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                ImageLoader.loadAvatar(itemHolder.context, it)
            }
        }

        // 标签  角色类型 1 学员 2助教
        itemHolder.tv(R.id.tv_comment_username)?.let {
            it.text = item.userName
        }
        // Only userType 1 and 2 set the tag. Any other value leaves the tag's text and background
        // from the previous bind.
        when (item.userType) {
            1 -> {
                itemHolder.tv(R.id.tv_reply_tag)?.let {
                    it.text = "学员"
                    it.setTextColor(itemHolder.context.getColor(R.color.white))
                    it.setBackgroundResource(R.drawable.bg_37aeff_4)
                }
            }

            2 -> {
                itemHolder.tv(R.id.tv_reply_tag)?.let {
                    it.text = "助教"
                    it.setTextColor(itemHolder.context.getColor(R.color.color_FF724117))
                    it.setBackgroundResource(R.drawable.bg_fffdd5ba_fff2b485_r4)
                }
            }
        }

        // 评价
        when (val rating = item.rating) {
            // A rating of null or 0 hides the whole rating block; any other value shows it.
            null, 0 -> {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_evaluate)?.makeGone()
            }

            else -> {
                itemHolder.v<LinearLayoutCompat>(R.id.ll_evaluate)?.makeVisible()
                itemHolder.v<XRecyclerView>(R.id.rv_rating)?.let { xRecyclerView ->
                    val data = setRating(rating)
                    with(xRecyclerView) {
                        // Page 1 clears the old stars first, so a recycled row does not add onto
                        // the previous row's items.
                        if (pageIndex == 1) {
                            dslAdapter.clearItems()
                            dslAdapter.updateAllDataItem(
                                FilterParams(itemAnimationDuration = 300)
                            )
                        }
                        dslAdapter.updateData {
                            // With pageIndex 1 this gives updatePage 0, and pageSize Int.MAX_VALUE
                            // makes the whole list one page.
                            updatePage = (pageIndex - 1) * 2147483647
                            pageSize = 2147483647
                            updateDataList = data
                            updateOrCreateItem = { oldItem, _, _ ->
                                updateOrCreateItemByClass(RatingDslItem::class.java, oldItem) {
                                }
                            }
                            val alwaysEnableLoadMoreIndex = -1
                            if (alwaysEnableLoadMoreIndex != -1) {
                                alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < data.size
                            }
                        }
                        //加载到不能在加载更多了
                        noLoadMore = data.size < 2147483647
                        if (noLoadMore) {
                            dslAdapter.toLoadNoMore()
                        } else {
                            dslAdapter.toLoadMoreEnd()
                        }
                        //请求更多的 位置回滚
                        if (pageIndex == 1) {
                            scrollToPosition(0)
                        }
                    }
                }
                // Sets the text label that goes with the same rating value.
                setRatingRange(rating, itemHolder)
            }
        }

        // A null or 0 parentId shows the content as-is. Any other value prefixes "回复 name: " and
        // styles the name with SpannableUtil. A null replyUserName prints as "null" in the text
        // and passes an empty string to first().
        when (item.parentId) {
            null, 0 -> {
                itemHolder.tv(R.id.tv_comment_content)?.let {
                    it.text = item.content
                }
            }

            else -> {
                itemHolder.tv(R.id.tv_comment_content)?.let {
                    it.text = SpannableUtil(
                        itemHolder.context,
                        "回复 ${item.replyUserName}: ${item.content}"
                    ).first(item.replyUserName ?: "")
                        .textColor(R.color.color_99000000)
                }
            }
        }

        // The picture grid is shown whenever the content list has entries, even if none of them is
        // a picture.
        itemHolder.v<XRecyclerView>(R.id.rv_reply_pic)?.let {
            it.unGone(
                !item.themeTopicsContentList.isListEmpty() ||
                        !item.themeTopicsContentList?.map { content -> content.type == 1 }.isListEmpty()
            )
            // Pictures are laid out three to a row.
            it.applyGridLayoutManager(3)

            // Pictures are entries of type 1 with a non-null fileUrl. Entries with no URL are
            // dropped, so grid positions count only usable pictures.
            val data = item.themeTopicsContentList?.filter { content -> content.type == 1 }
                ?.mapNotNull { content -> content.fileUrl }

            with(it) {
                if (pageIndex == 1) {
                    dslAdapter.clearItems()
                    dslAdapter.updateAllDataItem(
                        FilterParams(itemAnimationDuration = 300)
                    )
                }
                dslAdapter.updateData {
                    updatePage = (pageIndex - 1) * 2147483647
                    pageSize = 2147483647
                    updateDataList = data
                    // The preview listener rebuilds the same filtered URL list as above. The index
                    // it receives from CommentPicDslItem therefore lines up with that list.
                    updateOrCreateItem = { oldItem, _, _ ->
                        updateOrCreateItemByClass(CommentPicDslItem::class.java, oldItem) {
                            (this as CommentPicDslItem).previewPicListener = { index ->
                                item.themeTopicsContentList?.let { content ->
                                    previewFirstImageAction(
                                        content.filter { picContent -> picContent.type == 1 }
                                            .mapNotNull { picContent -> picContent.fileUrl }.toMutableList(), index
                                    )
                                }
                            }
                        }
                    }
                    val alwaysEnableLoadMoreIndex = -1
                    if (alwaysEnableLoadMoreIndex != -1) {
                        alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < data?.size ?: 0
                    }
                }
                //加载到不能在加载更多了
                noLoadMore = (data?.size ?: 0) < Int.MAX_VALUE
                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }
                //请求更多的 位置回滚
                if (pageIndex == 1) {
                    scrollToPosition(0)
                }
            }
        }

        // The audio grid uses the same visibility test as the picture grid, so it is shown
        // whenever any content exists. Its two-column layout is filled only with type 3 entries.
        itemHolder.v<XRecyclerView>(R.id.rv_reply_audio)?.let {
            it.unGone(
                !item.themeTopicsContentList.isListEmpty() ||
                        !item.themeTopicsContentList?.map { content -> content.type == 1 }.isListEmpty()
            )
            it.applyGridLayoutManager(2)
            val data = item.themeTopicsContentList?.filter { content -> content.type == 3 }

            with(it) {
                if (pageIndex == 1) {
                    dslAdapter.clearItems()
                    dslAdapter.updateAllDataItem(
                        FilterParams(itemAnimationDuration = 300)
                    )
                }
                dslAdapter.updateData {
                    updatePage = (pageIndex - 1) * 2147483647
                    pageSize = 2147483647
                    updateDataList = data
                    updateOrCreateItem = { oldItem, _, _ ->
                        updateOrCreateItemByClass(CommentAudioDslItem::class.java, oldItem) {
                            (this as CommentAudioDslItem).playAudioListener = { url, index, isPlaying ->
                                playAudioAction.invoke(url, itemPosition, index, isPlaying)
                            }
                        }
                    }
                    val alwaysEnableLoadMoreIndex = -1
                    if (alwaysEnableLoadMoreIndex != -1) {
                        alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < data?.size ?: 0
                    }
                }
                //加载到不能在加载更多了
                noLoadMore = (data?.size ?: 0) < Int.MAX_VALUE
                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }
                //请求更多的 位置回滚
                if (pageIndex == 1) {
                    scrollToPosition(0)
                }
            }
        }
        // createTime is shown as stored, with no formatting.
        itemHolder.tv(R.id.tv_comment_time)?.let {
            it.text = item.createTime
        }

        // 回复
        itemHolder.tv(R.id.tv_reply_first)?.click {
            replyAction.invoke(item, adapterItem)
        }
    }

    /**
     * Always returns exactly five beans, one per star position i, lit when i < rating. A rating
     * above 5 lights all five; a negative rating lights none.
     */
    private fun setRating(rating: Int): List<RatingInfoBean> {
        val ratingList: MutableList<RatingInfoBean> = ArrayList(5)
        for (i in 0 until 5) {
            ratingList.add(RatingInfoBean(i < rating))
        }
        return ratingList
    }

    /**
     * Only ratings 1 to 5 set a label. Ratings 1 and 2 share one text color, and 4 and 5 share
     * another. Any other value leaves the label from the previous bind.
     */
    private fun setRatingRange(rating: Int, itemHolder: DslViewHolder) {
        when (rating) {
            1 -> {
                itemHolder.tv(R.id.tv_evaluate)?.let {
                    it.text = "加把劲"
                    it.setTextColor(itemHolder.context.getColor(R.color.color_FFB3B3B3))
                }
            }

            2 -> {
                itemHolder.tv(R.id.tv_evaluate)?.let {
                    it.text = "一般"
                    it.setTextColor(itemHolder.context.getColor(R.color.color_FFB3B3B3))
                }
            }

            3 -> {
                itemHolder.tv(R.id.tv_evaluate)?.let {
                    it.text = "良好"
                    it.setTextColor(itemHolder.context.getColor(R.color.color_FFFFA431))
                }
            }

            4 -> {
                itemHolder.tv(R.id.tv_evaluate)?.let {
                    it.text = "优秀"
                    it.setTextColor(itemHolder.context.getColor(R.color.color_FF2ACF6E))
                }
            }

            5 -> {
                itemHolder.tv(R.id.tv_evaluate)?.let {
                    it.text = "非常棒"
                    it.setTextColor(itemHolder.context.getColor(R.color.color_FF2ACF6E))
                }
            }
        }
    }
}
