/*
 * Fills a horizontal scroller with share cards, one per poster item. Each card gets a rounded
 * background image loaded through Glide, a blur panel, user and plan stats whose visibility
 * follows the poster's data config, and a QR bitmap built off the main thread. The scroll and
 * layout listeners added in onCreateViewHolder write shared adapter fields: the scroll flag, the
 * cached parent height, the cached target height and the layout-completed flag. The bind and
 * height code reads them. Full binds are skipped while scrolling and all items are rebound once
 * scrolling stops, while a parent height change clears the cached card height and posts payload
 * rebinds that only reapply it.
 */
package com.lorlavio.classroom.refactor.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ItemCardShareBinding
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.entity.PosterBean
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.refactor.utils.QrCodeGenerator
import com.lorlavio.classroom.utils.ImageLoader
import com.yarolegovich.discretescrollview.DiscreteScrollView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.center.blurview.ShapeBlurView

/**
 * taskPostBitmap may be null and is set on every card unchanged; items are read by adapter
 * position; owner's lifecycleScope runs the QR generation.
 */
class ShareCardAdapter(
    private val taskPostBitmap: Bitmap?,
    private val items: List<PosterBean>,
    private val owner: LifecycleOwner
) : RecyclerView.Adapter<ShareCardAdapter.VH>() {

    inner class VH(val binding: ItemCardShareBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Keeps the Glide target of this holder's last background load, so the next bind can clear
         * it before starting a new load and an older request can't paint a recycled card.
         */
        var bgTarget: CustomTarget<Bitmap>? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemCardShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // When the parent isn't a DiscreteScrollView no scroll listener is added and isScrolling
        // stays false, so every bind runs in full.
        val rv = parent as? DiscreteScrollView
        // 监听滚动状态，滚动过程中不重绑定，提高滑动流畅度
        rv?.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val wasScrolling = isScrolling
                isScrolling = newState != androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
                // Only the move from a moving state back to idle triggers a full rebind of every
                // item (no payload), redoing the binds skipped while scrolling; post moves the
                // notify out of the scroll callback.
                if (wasScrolling && !isScrolling) {
                    recyclerView.post { notifyItemRangeChanged(0, itemCount) }
                }
            }
        })

        // 监听父容器尺寸变化（首次测量/高度变化），统一去重：仅在高度变化且滚动结束时失效缓存并重绑
        val root: View = parent
        // Laid out with no pending layout means the parent's height is already final and can be
        // read now; otherwise the height is read in the next layout pass.
        val attachedAndLaidOut = androidx.core.view.ViewCompat.isLaidOut(root) && !root.isLayoutRequested
        if (attachedAndLaidOut) {
            val h = root.height
            // Only a positive height that differs from the cached one counts, e.g. a first measure
            // of 1800 against the initial -1. The cached target height is cleared so the next
            // applyFixedRootHeight recomputes it, but the payload rebind is posted only after an
            // earlier height was recorded and while not scrolling.
            if (h > 0 && h != cachedParentHeightPx) {
                cachedParentHeightPx = h
                cachedTargetHeightPx = null
                if (isLayoutCompleted && !isScrolling) {
                    parent.post { notifyItemRangeChanged(0, itemCount, PAYLOAD_HEIGHT_ONLY) }
                }
            }
            // Set after any observed pass, so the first recorded height never posts a rebind but
            // later changes do.
            isLayoutCompleted = true
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
                    // The listener removes itself first, so it handles exactly one layout pass per
                    // registration.
                    v.removeOnLayoutChangeListener(this)
                    val h = v.height
                    if (h > 0 && h != cachedParentHeightPx) {
                        cachedParentHeightPx = h
                        cachedTargetHeightPx = null
                        if (isLayoutCompleted && !isScrolling) {
                            parent.post { notifyItemRangeChanged(0, itemCount, PAYLOAD_HEIGHT_ONLY) }
                        }
                    }
                    isLayoutCompleted = true
                }
            })
        }
        return VH(binding)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // 布局测量有时晚于 onBind，附加时再按父容器高度修正一次
        holder.itemView.post { applyFixedRootHeight(holder) }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // 滚动过程中避免重活，降低掉帧
        if (isScrolling) return

        val bean = items[position]

        //背景处理==============================================================
        // 根布局圆角背景并裁剪
        applyRootRound(holder)

        //任务图标设置==========================================================
        holder.binding.imgTask.setImageBitmap(taskPostBitmap)

        //模糊背景============================================================
        holder.binding.ivBlurBg.refreshView(
            ShapeBlurView.build(holder.itemView.context)
                .setBlurMode(0)
                .setOverlayColor(ContextCompat.getColor(holder.itemView.context, R.color.color_B0FFFFFF))
                .setCornerRadius(
                    holder.binding.ivBlurBg.resources.getDimensionPixelSize(R.dimen.dp_8),
                    holder.binding.ivBlurBg.resources.getDimensionPixelSize(R.dimen.dp_8),
                    holder.binding.ivBlurBg.resources.getDimensionPixelSize(R.dimen.dp_8),
                    holder.binding.ivBlurBg.resources.getDimensionPixelSize(R.dimen.dp_8),
                )
                .setBlurRadius(holder.binding.ivBlurBg.resources.getDimensionPixelSize(R.dimen.dp_16))
        )

        //头像加载==============================================================
        ImageLoader.loadAvatar(holder.itemView.context, holder.binding.imgAvatar)

        //加载背景
        val context = holder.itemView.context
        // Cancels the previous request for this holder; its onLoadCleared then resets the
        // background to bg_white_24.
        Glide.with(context).clear(holder.bgTarget)
        holder.bgTarget = Glide.with(context)
            .asBitmap()
            .load(bean.path)
            .transform(
                RoundedCorners(
                    holder.binding.csRoot.resources.getDimensionPixelSize(R.dimen.dp_24)
                )
            )
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Glide has already rounded the image with dp_24; createRoundedBitmap clips a
                    // same-size copy again with dp_16 before it becomes the root background.
                    val roundBitmap = createRoundedBitmap(resource, context)
                    holder.binding.csRoot.background = BitmapDrawable(holder.binding.csRoot.resources, roundBitmap)
                    // The height is checked again after the background swap, once the layout pass
                    // that change may cause has run.
                    holder.itemView.post { applyFixedRootHeight(holder) }
                }

                // Runs when this target is cleared, including by the next bind's clear call, so
                // the card keeps a white rounded background instead of a recycled bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                    holder.binding.csRoot.background = context.resources.getDrawable(R.drawable.bg_white_24)
                }
            })

        // 没有配置要显示的数据时不显示对应区域
        if (bean.task.posterConfig?.dataConfigs.isNullOrEmpty()) {
            // Null or empty dataConfigs passes false to unGone for the content and blur panels;
            // any config passes true.
            holder.binding.csContent.unGone(false)
            holder.binding.ivBlurBg.unGone(false)
        } else {
            holder.binding.csContent.unGone(true)
            holder.binding.ivBlurBg.unGone(true)
        }

        holder.binding.tvUserName.text = UserProvider.getUserInfo()?.nickname
        holder.binding.tvSignName.text = bean.task.previewData?.planName
        holder.binding.tvTaskNum.text =
            "${bean.bean.totalTaskNum}个学习任务，" + "已完成${bean.bean.totalCompleteNum}个"
        holder.binding.tvStudyDay.text = "我已坚持打卡${bean.task.previewData?.persistDays}天"
        holder.binding.tvTime.text = DateUtils.currentTime(System.currentTimeMillis())
        // 宣传语为空时隐藏
        if (bean.task.previewData?.propagandaText.isNullOrEmpty()) {
            holder.binding.tvPromotion.makeGone()
        } else {
            holder.binding.tvPromotion.makeVisible()
            holder.binding.tvPromotion.text = bean.task.previewData?.propagandaText
        }

        //学习情况中的今日完成=====================================================================
        val todayCompleteKey = "today_completed"
        // A null poster config or null dataConfigs counts as not configured.
        val todayCompleteVisible =
            bean.task.posterConfig?.dataConfigs?.contains(todayCompleteKey) ?: false
        if (todayCompleteVisible) {
            holder.binding.llTodayComplete.makeVisible()
            // A comma in dataConfigs is treated as more than one configured item, which shows both
            // divider lines; without a comma both are hidden.
            if (bean.task.posterConfig?.dataConfigs?.contains(",") == false) {
                holder.binding.vLineLeft.makeGone()
                holder.binding.vLineRight.makeGone()
            } else {
                holder.binding.vLineRight.makeVisible()
                holder.binding.vLineLeft.makeVisible()
            }
            holder.binding.tvTodayComplete.text = bean.bean.todayCompleteNum.toString()
        } else {
            // Only the left line is hidden here; the duration block below sets the lines again, so
            // its choice wins when both blocks run.
            holder.binding.llTodayComplete.makeGone()
            holder.binding.vLineLeft.makeGone()
        }

        //学习情况中的今日时长=====================================================================
        val todayStudyDurationKey = "today_study_duration"
        val todayStudyDurationVisible =
            bean.task.posterConfig?.dataConfigs?.contains(todayStudyDurationKey) ?: false
        if (todayStudyDurationVisible) {
            holder.binding.llTodayDuration.makeVisible()
            if (bean.task.posterConfig?.dataConfigs?.contains(",") == false) {
                holder.binding.vLineLeft.makeGone()
                holder.binding.vLineRight.makeGone()
            } else {
                holder.binding.vLineRight.makeVisible()
                holder.binding.vLineLeft.makeVisible()
            }
            // The zero test reads previewData.todayStudyDuration, while the shown value comes from
            // bean.bean.todayStudyTime, with null formatted as 0 seconds.
            holder.binding.tvCompleteDuration.text =
                if (bean.task.previewData?.todayStudyDuration == 0) {
                    "0"
                } else {
                    DateUtils.formatSeconds(bean.bean.todayStudyTime ?: 0)
                }


        } else {
            holder.binding.llTodayDuration.makeGone()
            // Only the right line is hidden here, leaving the left line as the today-complete
            // block set it.
            holder.binding.vLineRight.makeGone()
        }

        //累计完成
        val totalCompleteKey = "total_completed"
        val totalCompleteVisible =
            bean.task.posterConfig?.dataConfigs?.contains(totalCompleteKey) ?: false
        if (totalCompleteVisible) {
            holder.binding.llAccumulate.makeVisible()
            // E.g. 4 completed of 10 shows "4/10".
            holder.binding.tvAccumulationComplete.text =
                bean.bean.totalCompleteNum.toString() + "/" + bean.bean.totalTaskNum.toString()
        } else {
            holder.binding.llAccumulate.makeGone()
        }

        //二维码处理============================================================
        loadQrIntoImageView(owner, holder.binding.imgQr, "https://classroom.example/")
        // 绑定完成后再次应用固定高度，抵消测量后的瞬时尺寸变化
        holder.itemView.post { applyFixedRootHeight(holder) }
    }

    // 负载支持：仅高度失效时走轻量分支
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // A height-only payload skips the full bind; anything else goes through super, which calls
        // the full onBindViewHolder, still subject to the scrolling check.
        if (payloads.contains(PAYLOAD_HEIGHT_ONLY)) {
            applyFixedRootHeight(holder)
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int = items.size

    // 生成带圆角的位图（尺寸保持不变）
    fun createRoundedBitmap(
        bitmap: Bitmap,
        context: Context
    ): Bitmap {
        // The output has the same size as the input and is ARGB_8888, so the corners left outside
        // the shape stay transparent.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val r = context.resources.getDimensionPixelSize(R.dimen.dp_16).toFloat()
        // 先画圆角矩形作为目标形状，SrcIn 取交集
        canvas.drawRoundRect(
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
            r,
            r,
            paint
        )
        // SRC_IN keeps the bitmap's pixels only where the rounded rect was already drawn, which
        // trims the corners.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return output
    }

    private fun loadQrIntoImageView(owner: LifecycleOwner, imageView: ImageView, url: String) {
        // The coroutine waits until the owner is at least STARTED, and generation runs on the
        // Default dispatcher so the bitmap is built off the main thread.
        owner.lifecycleScope.launchWhenStarted {
            val bmp = withContext(Dispatchers.Default) {
                QrCodeGenerator.generateSafe(
                    url,
                    QrCodeGenerator.Config(
                        sizePx = 29,
                        marginModules = 0,
                        backgroundColor = Color.WHITE,
                        paddingPx = 4,
                        cornerRadiusPx = 4f,
                        cardBackgroundColor = Color.WHITE,
                        clipOutsideCornerToTransparent = false
                    )
                )
            }
            imageView.setImageBitmap(bmp)
        }
    }

    // 统一设置根容器固定高度（限制在 [dp_300, dp_500] 并随父容器高度收缩）
    private fun applyFixedRootHeight(holder: VH) {
        val cs = holder.binding.csRoot
        val res = cs.resources
        val minH = res.getDimensionPixelSize(R.dimen.dp_300)
        val maxH = res.getDimensionPixelSize(R.dimen.dp_500)
        val parentRv: RecyclerView? = holder.itemView.parent as? RecyclerView
        // The parent's height is used only when the card is attached to a RecyclerView whose
        // height is positive.
        val parentH: Int? = parentRv?.height?.takeIf { it > 0 }
        val target = run {
            // 父容器高度不可用时退回屏幕高度
            val fallbackH = parentH ?: ScreenUtils.getScreenHeight()
            // A cached value wins over a fresh parent height, so every card shares one height
            // until a parent height change clears the cache. E.g. with a 1800 px parent, minH 900
            // and maxH 1500, the target becomes 1500 and is cached.
            cachedTargetHeightPx ?: fallbackH.coerceIn(minH, maxH).also { cachedTargetHeightPx = it }
        }
        // Without layout params nothing is applied, not even the minimum height or clipping.
        val lp = cs.layoutParams ?: return
        // The layout is requested only when the height actually changes, because this runs from
        // several posts after each bind and attach.
        if (lp.height != target) {
            lp.height = target
            cs.layoutParams = lp
            cs.requestLayout()
        }
        // 保持最小高度并裁剪子视图
        cs.minimumHeight = minH
        cs.clipChildren = true
        cs.clipToPadding = true
    }

    // 绑定时统一设置圆角与 clip
    private fun applyRootRound(holder: VH) {
        val root = holder.binding.root
        // Each full bind resets the root to bg_white_32, and clipToOutline clips the children to
        // that drawable's outline.
        root.background = root.context.getDrawable(R.drawable.bg_white_32)
        root.clipToOutline = true
    }

    /**
     * Null means the next applyFixedRootHeight computes and caches a new value; it is cleared
     * whenever a new parent height is recorded.
     */
    private var cachedTargetHeightPx: Int? = null
    /**
     * False until the first parent height pass is handled; it stops that first measurement from
     * posting a payload rebind.
     */
    private var isLayoutCompleted = false
    /**
     * Written only by the scroll listener; while true, full binds return early and height-change
     * rebinds are not posted.
     */
    private var isScrolling = false
    /**
     * Starts at -1 so any positive first height counts as a change.
     */
    private var cachedParentHeightPx: Int = -1

    companion object {
        /**
         * Matched by equality in payloads.contains to select the height-only bind.
         */
        private const val PAYLOAD_HEIGHT_ONLY = "payload_height_only"
    }
}
