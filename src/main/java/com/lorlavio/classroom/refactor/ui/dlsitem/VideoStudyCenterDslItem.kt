/*
 * Binds one video-course row in a DSL-adapter list: the cover, ownership mark, a tag block picked
 * by mergeTagType, the difficulty label with its rating strip, the lesson and duration text, the
 * learner count, and a horizontal strip of materials inside a NestedScrollableHost. A material tap
 * goes to onJumpOnClickAction. A row click goes to jumpAlbumAction, and for strips of nine or more
 * so do the footer and a drag past the strip's end. A touch listener on the whole row lets its
 * ancestors intercept horizontal swipes that start outside the strip. Holders are recycled, so
 * most views are set or cleared on every bind rather than left as they were.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.databinding.ItemVideoStudyCenterBinding
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.setDrawableLeft
import com.lorlavio.classroom.refactor.core.extension.toDiscountString
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.entity.CardType
import com.lorlavio.classroom.refactor.entity.VideoCenterListInfoBean
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.refactor.widget.NestedScrollableHost
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import com.lorlavio.classroom.utils.ImageLoader
import kotlin.math.abs

class VideoStudyCenterDslItem : BaseDslItem<VideoCenterListInfoBean>(R.layout.item_video_study_center) {
    /**
     * Receives the row's bean, the tapped material and the strip's XRecyclerView when a material
     * in the strip is tapped. The default does nothing.
     */
    var onJumpOnClickAction: (VideoCenterListInfoBean, AudioAlbum, XRecyclerView) -> Unit = { _,_,_ ->}
    /**
     * Receives the row's bean from a row click, from the footer item, or from a drag past the end
     * of a long strip.
     */
    var jumpAlbumAction: (VideoCenterListInfoBean) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        val binding = getBinding<ItemVideoStudyCenterBinding>(itemHolder)
        // Without a binding nothing below runs, so the holder keeps whatever the previous row
        // bound into it.
        if (binding == null) return

        data?.let { data ->
            itemHolder.img(R.id.img_own)?.unGone(data.userHasOwn == 2)

            itemHolder.img(R.id.img_video_cover)?.apply {
                // A null cover URL is passed on as an empty string, with ic_album_default given as
                // the fallback image.
                ImageLoader.load(itemHolder.context, data.videoCover ?: "", this, R.mipmap.ic_album_default)
            }
            // Each branch sets all three tag views (free label, VIP tag, discount block), so a
            // recycled holder never shows another row's tag.
            when (data.mergeTagType) {
                1 -> {
                    binding.imgFreeLable.visible()
                    binding.tvVipTag.gone()
                    binding.csDiscount.gone()
                }

                2 -> {
                    binding.tvVipTag.gone()
                    binding.imgFreeLable.makeGone()
                    binding.csDiscount.gone()
                    // When skuVipRightsApiDTO is null, all three tag views stay hidden. When it is
                    // present but fromAvailable returns no style, only the tag stays hidden.
                    data.skuVipRightsApiDTO?.let { rights ->
                        val style = VipRightsUiStyle.fromAvailable(rights)
                        if (style != null) {
                            binding.tvVipTag.apply {
                                setBackgroundResource(style.tagBg)
                                setTextColor(ContextCompat.getColor(itemHolder.context, style.textColor))
                                text = rights.displayName
                                visible()
                            }
                        } else {
                            binding.tvVipTag.gone()
                        }
                        binding.imgFreeLable.makeGone()
                        binding.csDiscount.gone()
                    }
                    
                }
                4 -> {
                    binding.imgFreeLable.makeGone()
                    binding.tvVipTag.makeGone()
                    binding.csDiscount.makeGone()
                    // Any vipCardName other than exactly "SVIP" or "VIP", null included, leaves
                    // all three views hidden.
                    val tag = data.vipCardName
                    // Only SVIP and VIP cards show the discount block
                    if (tag == "SVIP" || tag == "VIP") {
                        // The style is read only in the SVIP branch below, for the two gradient
                        // colours.
                        val style = VipRightsUiStyle.fromDisplayStyle(
                            when (tag) {
                                "SVIP" -> CardType.SVIP.type
                                else -> CardType.VIP.type
                            }
                        )
                        // Only SVIP swaps in its own gradient and text colours. VIP takes back the
                        // colours set in the layout, which a holder recycled from an SVIP row
                        // would otherwise keep.
                        if (tag == "SVIP") {
                            binding.slDiscountTag.setGradientColor(itemHolder.context.getColor(style.startColor), itemHolder.context.getColor(style.endColor))
                            binding.slDiscountDetail.setStrokeColor(itemHolder.context.getColor(R.color.colorFF9274FF))
                            binding.slDiscountDetail.setGradientColor(Color.parseColor("#FFF1F6FF"), Color.parseColor("#FFF1EEFF"))
                            binding.tvDiscountTag.setTextColor(Color.WHITE)
                            binding.tvDiscountDetail.setTextColor(Color.parseColor("#FF8C7EFF"))
                        } else {
                            binding.slDiscountTag.setLayoutBackground(Color.TRANSPARENT)
                            binding.slDiscountDetail.setStrokeColor(Color.TRANSPARENT)
                            binding.slDiscountDetail.setLayoutBackground(Color.TRANSPARENT)
                            binding.tvDiscountTag.setTextColor(itemHolder.context.getColor(R.color.colorTheme))
                            binding.tvDiscountDetail.setTextColor(itemHolder.context.getColor(R.color.colorTheme))
                        }
                        // The text is the card name, the formatted discount and 折.
                        binding.tvDiscountDetail.text = "${tag}${data.vipDiscount?.toDiscountString()}折"
                        // A null vipDiscount counts as 0.0, so the block shows only for a discount
                        // above zero. A null or zero discount hides whatever text was set above.
                        binding.csDiscount.visible((data.vipDiscount ?: 0.0) > 0.0)
                    }
                }
                else -> {
                    binding.imgFreeLable.makeGone()
                    binding.tvVipTag.makeGone()
                    binding.csDiscount.makeGone()
                }
            }
            itemHolder.tv(R.id.tv_discount)?.apply {
                // This view is filled for every tag type, and a null discount is formatted as 0.0.
                text = "VIP${(data.vipDiscount ?: 0.0).toDiscountString()}折"
            }
            itemHolder.tv(R.id.tv_video_name)?.apply {
                text = data.videoName
            }
            itemHolder.tv(R.id.tv_study)?.unGone(data.hasQuestion ?: false)
            itemHolder.tv(R.id.tv_document)?.unGone(data.hasDocumentLibrary ?: false)
            // The rating strip and the difficulty label show only for a non-null, non-zero level.
            itemHolder.v<XRecyclerView>(R.id.rv_rating)?.unGone(data.difficultyLevel != 0 && data.difficultyLevel != null)
            itemHolder.tv(R.id.tv_difficultyLevel)?.unGone(data.difficultyLevel != 0 && data.difficultyLevel != null)
            // setRating turns the level into a list of that many items, for example 3 gives [1, 2,
            // 3]. A null level gives an empty list.
            itemHolder.v<XRecyclerView>(R.id.rv_rating)?.append<VideoCenterRatingDslItem>(setRating(data.difficultyLevel ?: 0))
            // Values outside 1–5 leave the label's text and colour as the holder last had them. At
            // 0 or null the label is hidden anyway.
            when (data.difficultyLevel) {
                1, 2 -> {
                    itemHolder.tv(R.id.tv_difficultyLevel)?.apply {
                        setTextColor(itemHolder.context.color(R.color.colorFFFFB114))
                        text = "基础"
                    }
                }
                3 -> {
                    itemHolder.tv(R.id.tv_difficultyLevel)?.apply {
                        setTextColor(itemHolder.context.color(R.color.colorFFFF8000))
                        text = "进阶"
                    }
                }
                4, 5 -> {
                    itemHolder.tv(R.id.tv_difficultyLevel)?.apply {
                        setTextColor(itemHolder.context.color(R.color.colorFFFF7559))
                        text = "提升"
                    }
                }
            }

            // An empty material list gets a fixed zero text. Otherwise the count comes from
            // videoNum, and the duration comes from duration formatted by DateUtils, with null
            // read as 0 seconds.
            if (data.materialList.isListEmpty()) {
                itemHolder.tv(R.id.tv_video_num)?.text = "0节|0秒"
            } else {
                itemHolder.tv(R.id.tv_video_num)?.let { videoNumView ->
                    val count = data.videoNum
                    val totalDuration = DateUtils.formatSecondsToCnNonZero(data.duration ?: 0)
                    videoNumView.text = "${count}节 | ${totalDuration}"
                }
            }
            itemHolder.tv(R.id.tv_study_count)?.apply {
                // The view is hidden only when hasBuy is exactly 0. A null value keeps it shown.
                this.unGone(data.hasBuy == null || data.hasBuy != 0)
                // The hot icon needs more than 400 learners, so 401 shows it and 400 does not. The
                // else branch clears an icon left by a recycled row.
                if ((data.hasBuy ?: 0) > 400) {
                    this.setDrawableLeft(R.drawable.ic_hot)
                } else {
                    this.setDrawableLeft(null)
                }
                text = "${data.hasBuy}人在学"
            }

            // The strip container shows only when there are materials.
            itemHolder.v<NestedScrollableHost>(R.id.nest)?.unGone(!data.materialList.isListEmpty())

            itemHolder.v<XRecyclerView>(R.id.rv_video)?.apply {
                // Old footers are removed first so a rebind does not stack a second album footer.
                this.dslAdapter.clearFooterItems()
                this.append<VideoSpecialFeatureDslItem>(data.materialList) {
                    onJumpOnClick = { material -> onJumpOnClickAction(data, material, this@apply) }
                }
                // A null list counts as size 0. Nine or more materials add the footer and the
                // edge-drag hook.
                if (data.materialList?.size ?: 0 >= 9) {
                    val footItem = VideoSpecialFeatureFootDslItem().apply {
                        onClickAction = { jumpAlbumAction(data) }
                    }
                    this.appendFooter(footItem)

                    // Each bind creates fresh counters, which are shared by the edge hook and the
                    // scroll listener. The hook fires only when dragCount has moved past
                    // handledDrag, so one drag opens the album at most once.
                    var handledDrag = 0
                    var dragCount = 0
                    itemHolder.v<NestedScrollableHost>(R.id.nest)?.onHorizontalEdgeAttempt =
                        { _, _ ->
                            // Pulling past the end of the strip opens the album, once per drag
                            if (!canScrollHorizontally(1) && handledDrag != dragCount) {
                                handledDrag = dragCount
                                jumpAlbumAction(data)
                                true
                            } else {
                                false
                            }
                        }
                    // Each new drag of the strip raises dragCount, which re-arms the edge hook.
                    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                dragCount++
                            }
                        }
                    })
                } else {
                    // Short lists have no album footer to pull towards
                    itemHolder.v<NestedScrollableHost>(R.id.nest)?.onHorizontalEdgeAttempt = null
                }

            }
            itemHolder.clickItem {
                jumpAlbumAction(data)
            }
            // The row's touch listener is set again on every bind.
            setupViewPagerSwipeOutsideRvVideoStrip(itemHolder)
        }
    }



    /**
     * A raw-coordinate touch listener on the row: it records where a gesture goes down, and once a
     * move outside the strip is mostly horizontal and longer than the touch slop, it clears
     * disallow-intercept on every ancestor.
     */
    private fun setupViewPagerSwipeOutsideRvVideoStrip(holder: DslViewHolder) {
        // The down position of the current gesture in screen coordinates, kept between events by
        // the listener closure.
        var lx = 0f
        var ly = 0f
        holder.itemView.setOnTouchListener { _, event ->
            val nsh = holder.v<NestedScrollableHost>(R.id.nest) ?: return@setOnTouchListener false
            if (nsh.visibility != View.VISIBLE) return@setOnTouchListener false
            // rawX and rawY are screen coordinates, so they are tested against the strip's bounds
            // on screen.
            if (containsScreenPoint(nsh, event.rawX, event.rawY)) {
                // Touches inside the video strip are left to the strip itself
                return@setOnTouchListener false
            }
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lx = event.rawX
                    ly = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // For example, with a slop of 8 px, dx 20 and dy 5 count as a horizontal
                    // swipe, but dx 20 and dy 25 do not.
                    val dx = abs(event.rawX - lx)
                    val dy = abs(event.rawY - ly)
                    val slop = ViewConfiguration.get(holder.context).scaledTouchSlop
                    if (dx > slop && dx > dy) {
                        holder.itemView.parent?.let { p ->
                            var parent: ViewParent? = p
                            // The walk goes up to the root, so any ancestor that an earlier
                            // disallow request had blocked can intercept again.
                            while (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(false)
                                parent = parent.parent
                            }
                        }
                    }
                }
            }
            // Returning false lets the row's own touch handling, and with it the click set above,
            // still run.
            false
        }
    }

    /**
     * Left and top edges are inside and right and bottom are outside. For example, left 100 and
     * width 200 cover x from 100 up to 299.99.
     */
    private fun containsScreenPoint(view: View, rawX: Float, rawY: Float): Boolean {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val left = loc[0]
        val top = loc[1]
        return rawX >= left && rawX < left + view.width &&
            rawY >= top && rawY < top + view.height
    }

    /**
     * For 0 or a negative score the range 1..score is empty, so the result is an empty list.
     */
    private fun setRating(score: Int): List<Int> {
        val data = mutableListOf<Int>()
        for (i in 1..score) {
            data.add(i)
        }
        return data
    }

}
