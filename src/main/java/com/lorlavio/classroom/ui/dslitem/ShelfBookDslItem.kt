/*
 * Binds one bookshelf row: a cover image, two backing strips v_first and v_second, a Lottie
 * animation and outer margins, all sized by whether the row is selected and whether its book list
 * holds exactly one entry. onItemBind routes clicks, sets the animation and strip visibility, then
 * hands sizing and the cover to setSelectWh. The cover goes through ImageLoader and, when a URL
 * exists, is also loaded as a Bitmap through Glide so Palette can colour cs_container. A token
 * stored in the item view's tag ties each asynchronous Palette result to the bind that started it,
 * since holders are reused.
 */
package com.lorlavio.classroom.ui.dslitem

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.isListEmpty
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.MyShelfBookInfo
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setHeight
import com.lorlavio.classroom.refactor.core.extension.setRoundedBackground
import com.lorlavio.classroom.refactor.core.extension.setWidth
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.isTablet

/**
 * 书架书籍项
 */
class ShelfBookDslItem : BaseDslItem<MyShelfBookInfo>(R.layout.item_shelf_book) {
    /**
     * Receives the adapter position captured when the row was bound; it defaults to a no-op.
     */
    var clickActionListener: (Int) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        val item = data ?: return
        //点击事件
        itemHolder.clickItem {
            // Tapping the row that is already selected does nothing, so the listener only hears
            // about changes of selection.
            if (!item.isSelect) {
                clickActionListener.invoke(itemPosition)
            }
        }
        // The animation plays only on the selected row; unselected rows hide and pause it, so a
        // reused holder does not keep playing for a different book.
        if (item.isSelect) {
            itemHolder.v<LottieAnimationView>(R.id.lottie_view)?.run {
                this.makeVisible()
                playAnimation()
            }
        } else {
            itemHolder.v<LottieAnimationView>(R.id.lottie_view)?.run {
                this.makeGone()
                pauseAnimation()
            }
        }
        // The two strips hide only when the list has exactly one book; a null list gives a null
        // size, which is not 1, so it shows both strips just like a list of two or more.
        if (item.booksUserRankDTOList?.size == 1) {
            itemHolder.v<View>(R.id.v_first)?.run {
                this.makeGone()
            }
            itemHolder.v<View>(R.id.v_second)?.run {
                this.makeGone()
            }
        } else {
            itemHolder.v<View>(R.id.v_first)?.run {
                this.makeVisible()
            }
            itemHolder.v<View>(R.id.v_second)?.run {
                this.makeVisible()
            }
        }
        // The Lottie view's placement is set on every bind: tablets align its start with
        // cs_content, shift it 24dp back and scale it 2x both ways, while other devices scale it
        // 4x wide and 3x high.
        if (isTablet(itemHolder.context)) {
            val layoutParams =
                itemHolder.v<LottieAnimationView>(R.id.lottie_view)?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.ALIGN_START, R.id.cs_content)
            layoutParams.marginStart = dp2px(-24f)
            itemHolder.v<LottieAnimationView>(R.id.lottie_view)?.run {
                scaleX = 2f
                scaleY = 2f
                this.layoutParams = layoutParams
            }
        } else {
            val layoutParams =
                itemHolder.v<LottieAnimationView>(R.id.lottie_view)?.layoutParams as RelativeLayout.LayoutParams
            // Clears the alignment rule and margin first, since the same layout params object is
            // edited in place each bind.
            layoutParams.removeRule(RelativeLayout.ALIGN_START)
            layoutParams.marginStart = 0
            itemHolder.v<LottieAnimationView>(R.id.lottie_view)?.run {
                scaleX = 4f
                scaleY = 3f
                this.layoutParams = layoutParams
            }
        }
        //设置宽高  书籍数量计算，1是一本书，大于1是两本书及以上
        val isSingle = item.booksUserRankDTOList?.size == 1
        // isSingle is the same size == 1 test used for the strips, so a null list sizes the row
        // like a multi-book one.
        setSelectWh(item.isSelect, item, itemHolder, isSingle)
    }

    /**
     * Sizes every part of the row in dp: selected rows are wider and taller, and single-book rows
     * are a little wider. For example, a selected single-book row gives cs_container 48 by 58dp
     * and an unselected multi-book row 32 by 44dp; v_first is always 4dp taller than cs_container
     * and v_second 2dp taller.
     */
    private fun setSelectWh(
        isSelect: Boolean,
        info: MyShelfBookInfo,
        itemHolder: DslViewHolder,
        isSingle: Boolean
    ) {
        //默认测量值
        val width_selected = if (isSingle) dp2px(48f) else dp2px(42f)
        val height_selected = dp2px(58f)
        val first_height_selected = dp2px(62f)
        val second_height_selected = dp2px(60f)

        val width_unselected = if (isSingle) dp2px(36f) else dp2px(32f)
        val height_unselected = dp2px(44f)
        val first_height_unselected = dp2px(48f)
        val second_height_unselected = dp2px(46f)
        //封面
        val loadToken = Any()
        // Every bind stores a fresh token under the cs_container key, so only the Palette callback
        // started by the latest bind finds its own token still in the tag.
        itemHolder.itemView.setTag(R.id.cs_container, loadToken)
        itemHolder.img(R.id.img_cover)?.run {
            // For a null or empty list, firstOrNull() passes a null URL to loadRadius along with
            // the ic_default_text resource, and the cover stretches to full height.
            if (isListEmpty(info.booksUserRankDTOList)) {
                this.layoutParams = this.layoutParams?.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                this.requestLayout()
                //如果为空则设置默认背景
                ImageLoader.loadRadius(
                    itemHolder.context,
                    info.booksUserRankDTOList?.firstOrNull()?.picUrl, this, 6f,
                    R.mipmap.ic_default_text
                )
            } else {
                // The list has books here, so first() refers to the first book, whose URL feeds
                // both this load and the colour lookup below.
                ImageLoader.loadRadiusWithType(
                    itemHolder.context,
                    info.booksUserRankDTOList?.first()?.picUrl,
                    this, 6f, R.mipmap.ic_default_text
                )
                // Without a cover URL there is no bitmap to sample, so the container gets the
                // fixed grey color_E7E7E7 and the cover stretches to full height.
                if (info.booksUserRankDTOList?.first()?.picUrl.isNullOrEmpty()) {
                    val bgColor = ContextCompat.getColor(
                        itemHolder.context,
                        R.color.color_E7E7E7
                    )
                    itemHolder.v<ConstraintLayout>(R.id.cs_container)?.run {
                        this.setRoundedBackground(
                            bgColor, 6f
                        )
                    }
                    itemHolder.img(R.id.img_cover)?.run {
                        if (info.booksUserRankDTOList?.first()?.picUrl.isNullOrEmpty()) {
                            this.layoutParams = this.layoutParams?.apply {
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                        } else {
                            this.layoutParams = this.layoutParams?.apply {
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        }
                        this.requestLayout()
                    }
                } else {
                    //获取封面的背景颜色,设置容器背景色
                    Glide.with(this.context).asBitmap().load(
                        info.booksUserRankDTOList?.first()?.picUrl
                    ).into(object : CustomTarget<Bitmap>() {
                        // Glide hands over the decoded bitmap, and Palette then reads its colours
                        // off the main thread.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Palette runs asynchronously, so the row may already be rebound to
                            // another book when this callback fires; results from an earlier
                            // bind are dropped.
                            Palette.from(resource).generate { palette ->
                                if (itemHolder.itemView.getTag(R.id.cs_container) !== loadToken) {
                                    return@generate
                                }
                                //显示完全背景色
                                LogUtils.e("height====" + resource.height)
                                // The cover height follows isSelect as it was when this bind ran:
                                // MATCH_PARENT for a selected row, WRAP_CONTENT otherwise.
                                itemHolder.img(R.id.img_cover)?.run {
                                    //选中
                                    if (isSelect) {
                                        this.layoutParams =
                                            this.layoutParams?.apply {
                                                height = ViewGroup.LayoutParams.MATCH_PARENT
                                            }
                                        this.requestLayout()
                                    } else {
                                        this.layoutParams =
                                            this.layoutParams?.apply {
                                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                                            }
                                        this.requestLayout()
                                    }
                                }
                                // Falls back to color_ffff8912 both when Palette returns null and
                                // when it finds no dominant colour, so the container always gets a
                                // colour.
                                val dominantColor = palette?.run {
                                    this.getDominantColor(
                                        ContextCompat.getColor(
                                            itemHolder.context,
                                            R.color.color_ffff8912
                                        )
                                    )
                                } ?: ContextCompat.getColor(
                                    itemHolder.context,
                                    R.color.color_ffff8912
                                )
                                // Paints the container behind the cover with the sampled colour
                                // and the same 6f corner radius used for the cover load.
                                itemHolder.v<ConstraintLayout>(R.id.cs_container)?.run {
                                    this.setRoundedBackground(
                                        dominantColor, 6f
                                    )
                                }
                            }
                        }

                        // The bitmap is only passed to Palette and is not set on any view, so
                        // nothing here has to be detached from it.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                }
            }
        }
        //item_root设置外边距
        itemHolder.v<RelativeLayout>(R.id.item_root)?.run {
            // Selected rows get start margin 10dp and end margin 2dp for one book or 0 for
            // several; unselected rows get start 8dp or 4dp and end 0 or 2dp, for one book or
            // several.
            if (isSelect) {
                this.layoutParams?.let {
                    if (it is ViewGroup.MarginLayoutParams) {
                        it.marginStart = dp2px(10f)
                        it.marginEnd = if (isSingle) dp2px(2f) else dp2px(0f)
                        // Assigning the edited params back makes the view lay itself out again
                        // with the new margins.
                        this.layoutParams = it
                    }
                }
            } else {
                this.layoutParams?.let {
                    if (it is ViewGroup.MarginLayoutParams) {
                        it.marginStart = if (isSingle) dp2px(8f) else dp2px(4f)
                        it.marginEnd = if (isSingle) dp2px(0f) else dp2px(2f)
                        this.layoutParams = it
                    }
                }
            }
        }
        //底部容器
        itemHolder.v<FrameLayout>(R.id.root_view)?.run {
            // The bottom container is always 60dp high; its width follows the selected width only
            // when selected and is a fixed 40dp otherwise, whatever the book count.
            setWidth(if (isSelect) width_selected else dp2px(40f))
            setHeight(dp2px(60f))
        }
        //底部左侧背景色
        itemHolder.v<View>(R.id.v_first)?.run {
            // The left strip matches the container width and stays 4dp taller than it: 62dp
            // selected, 48dp unselected.
            setWidth(if (isSelect) width_selected else width_unselected)
            setHeight(if (isSelect) first_height_selected else first_height_unselected)
        }
        //底部右侧背景色
        itemHolder.v<View>(R.id.v_second)?.run {
            // The right strip has the same width but is 2dp shorter than the left one: 60dp
            // selected, 46dp unselected.
            setWidth(if (isSelect) width_selected else width_unselected)
            setHeight(if (isSelect) second_height_selected else second_height_unselected)
        }
        //图片最外层背景
        itemHolder.v<ConstraintLayout>(R.id.cs_container)?.run {
            // The cover's outer container is sized last: 58dp high when selected and 44dp when
            // not, with width 48 or 42dp (selected) and 36 or 32dp (unselected), for one book or
            // several.
            setWidth(if (isSelect) width_selected else width_unselected)
            setHeight(if (isSelect) height_selected else height_unselected)
        }
    }
}
