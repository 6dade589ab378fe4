/*
 * Shows one ancient-poem album: its cover, title, poem count and description header, plus a paged
 * list of the album's poems. bindListener fills the header from the album passed in the intent and
 * wires pull-to-refresh to fetchData, which posts the album request with the current page and
 * merges the result into the list adapter. initData keeps list scores current by applying
 * recite-result events to matching rows in place. The description is cut to two lines after layout
 * and ends with a tappable "更多" and arrow that open the full text.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityAncientPoemCollectionBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.getParcelable
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.AncientPoemCategoryBean
import com.lorlavio.classroom.refactor.entity.AncientPoemListBean
import com.lorlavio.classroom.refactor.request.AncientPoemSystemRequest
import com.lorlavio.classroom.refactor.ui.dlsitem.AncientPoemListDslItem
import com.lorlavio.classroom.refactor.ui.popup.ShareCommonPop
import com.lorlavio.classroom.refactor.ui.popup.showDescPop
import com.lorlavio.classroom.refactor.ui.viewmodel.AncientPoemReciteViewModel
import com.lorlavio.classroom.refactor.utils.GlobalEventManager
import com.lorlavio.classroom.utils.ImageLoader

import kotlinx.coroutines.launch

/**古诗专辑详情页面*/

class AncientPoemCollectionActivity :
    BaseActivity<ActivityAncientPoemCollectionBinding, AncientPoemReciteViewModel>() {

    /**
     * Read lazily from the launching intent and may be null; every header field and the request id
     * then fall back to null.
     */
    private val collectionBean: AncientPoemCategoryBean? by lazy {
        intent?.getParcelable()
    }

    /**
     * Built once on first use; only pageNum changes afterwards, set by the refresh listener before
     * each fetch.
     */
    private val request by lazy {
        PageDataRequest<AncientPoemSystemRequest>().apply {
            data = AncientPoemSystemRequest(collectionBean?.id)
        }
    }

    /**
     * Highest event timestamp applied so far; it only grows, so repeated or older recite events
     * are dropped.
     */
    private var lastReciteUpdateTimestampMs: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ancient_poem_collection
    }

    override fun isImmerse(): Boolean {
        return true
    }

    override fun isTransparentNavigationBar(): Boolean {
        return true
    }

    override fun initData() {
        // 监听背诵结果更新事件
        lifecycleScope.launch {
            // Collection runs only while the screen is at least STARTED and starts again on each
            // return to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                GlobalEventManager.ancientPoemReciteResultUpdate.collect { update ->
                    if (update == null) return@collect
                    // Example: after an event stamped 1000, a second event stamped 1000 is skipped
                    // and one stamped 1500 is applied.
                    if (update.timestampMs <= lastReciteUpdateTimestampMs) return@collect
                    lastReciteUpdateTimestampMs = update.timestampMs

                    // Only the first row whose tag equals the event id as a string is touched;
                    // rows of other types or with no match are left unchanged.
                    mBinding.xRefresh.recyclerView.dslAdapter.changeDataItems { items ->
                        val item = items.firstOrNull { it.itemTag == update.id.toString() }
                        if (item != null) {
                            val bean = item.itemData as? AncientPoemListBean
                            // The bound bean is changed in place and the row is redrawn with the
                            // "UPDATE_SCORE" payload rather than reloading the page.
                            bean?.totalScore = update.score
                            item.updateAdapterItem("UPDATE_SCORE")
                        }
                    }
                }
            }
        }
    }

    override fun bindListener() {
        // The empty-state text and margin are set before the first load, so an empty first page
        // shows them.
        mBinding.xRefresh.recyclerView.setStatusItem("暂无数据", marginVertical = R.dimen.dp_100)
        // Each refresh or load-more hands its page number to the shared request before fetching.
        mBinding.xRefresh.setOnRefreshListener { _, pageNum ->
            request.pageNum = pageNum
            fetchData()
        }
        // Starts the first load here, after the listener above is registered.
        mBinding.xRefresh.onRefresh()
        // The toolbar action opens the share popup with a fixed path and empty strings for the
        // next two arguments.
        mBinding.xToolBar.setActionOnClickListener {
            val sharePath = "https://www.share.example"
            ShareCommonPop(
                this@AncientPoemCollectionActivity,
                sharePath,
                "",
                "",
                true,
            ).showT()
        }
        collectionBean?.apply {
            coverUrl?.let {
                // The background cover is loaded only for a non-empty URL, while the cover below
                // is loaded for any non-null URL.
                if (it.isNotEmpty()) {
                    ImageLoader.load(
                        this@AncientPoemCollectionActivity,
                        it,
                        mBinding.baseIvCover,
                        R.drawable.img_recite_default
                    )
                }
                ImageLoader.load(
                    this@AncientPoemCollectionActivity,
                    it,
                    mBinding.ivCover,
                    R.drawable.img_recite_default
                )
            }
            mBinding.xToolBar.setBackText(title)
            // The full description is shown first with no ellipsis; applyDescOverflow may swap in
            // a shortened version once the view has a width.
            mBinding.tvDesc.ellipsize = null
            mBinding.tvDesc.text = description
            applyDescOverflow(mBinding.tvDesc, description)
            mBinding.tvCount.text = "共${poemNum}首"
        }
    }

    /**
     * Handles both refresh and load-more: the refresh view's pageIndex decides whether the list is
     * replaced or appended to.
     */
    fun fetchData() {
        mViewModel.getAncientPoemSystemList(request).observe(this) {
            Logger.i(" 古诗专辑总数=${it.data?.size}")

            mBinding.xRefresh.apply {
                val itemsList = it.data
                onFinishRefresh()
                if (hasRecyclerView) {
                    recyclerView.apply {
                        // On the first page, old rows are cleared before the new data is merged.
                        if (pageIndex == 1) {
                            dslAdapter.clearItems()
                            dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                        }

                        dslAdapter.updateData {
                            // Page size is fixed at 20, so page 3 starts at offset 40 and page 1
                            // at 0.
                            updatePage = (pageIndex - 1) * 20
                            this.pageSize = 20
                            updateDataList = itemsList
                            // Each entry reuses an existing AncientPoemListDslItem where possible
                            // or creates one, and always turns on the recited tag.
                            updateOrCreateItem = { old, data, index ->
                                updateOrCreateItemByClass(AncientPoemListDslItem::class.java, old) {
                                    (this as AncientPoemListDslItem).showRecitedTag = true
                                }
                            }

                            val alwaysEnableLoadMoreIndex = -1
                            if (alwaysEnableLoadMoreIndex != -1) {
                                alwaysEnableLoadMore =
                                    alwaysEnableLoadMoreIndex < (itemsList?.size ?: 0)
                            }
                        }

                        // A page with fewer than 20 items, or null data counted as 0, marks the
                        // end. A full page of exactly 20 keeps load-more on even if the next page
                        // is empty.
                        noLoadMore = (itemsList?.size ?: 0) < 20
                        if (noLoadMore) {
                            dslAdapter.toLoadNoMore()
                        } else {
                            dslAdapter.toLoadMoreEnd()
                        }
                        // Only a fresh first page scrolls back to the top, so appending a page
                        // keeps the scroll position.
                        if (pageIndex == 1) {
                            scrollToPosition(0)
                        }
                    }
                }
            }
            mBinding.xRefresh.finishRefresh()
        }
    }

    private fun applyDescOverflow(tvDesc: TextView, description: String?) {
        // Null or blank text skips the work and keeps the plain text set earlier.
        if (description.isNullOrBlank()) return

        // Posted so it runs after layout, when the view's width is known; a width of 0 or less
        // after padding leaves the text as is.
        tvDesc.post {
            val width = tvDesc.width - tvDesc.paddingLeft - tvDesc.paddingRight
            if (width <= 0) return@post

            val paint = tvDesc.paint
            val text = description.trim()

            // Uses the TextView's own paint, line spacing and font padding so the measured line
            // counts match what the view will draw.
            fun layoutFor(sequence: CharSequence): StaticLayout {
                return StaticLayout.Builder.obtain(sequence, 0, sequence.length, paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(tvDesc.lineSpacingExtra, tvDesc.lineSpacingMultiplier)
                    .setIncludePad(tvDesc.includeFontPadding)
                    .build()
            }

            val fullLayout = layoutFor(text)
            // Text that already fits in two lines is left untouched.
            if (fullLayout.lineCount <= 2) {
                return@post
            }

            val arrowDrawable = ContextCompat.getDrawable(
                tvDesc.context,
                R.drawable.ic_light_gray_right_arrow
            )
            val arrowStartMargin = resources.getDimension(R.dimen.dp_4).toInt()
            val arrowWidth = resources.getDimension(R.dimen.dp_8).toInt()
            val arrowHeight = resources.getDimension(R.dimen.dp_16).toInt()
            arrowDrawable?.setBounds(0, 0, arrowWidth, arrowHeight)

            fun buildSuffixText(prefixCount: Int): CharSequence {
                val prefix = text.take(prefixCount).trimEnd()
                // The prefix is followed by an ellipsis, " 更多" and an object replacement character
                // that serves as the placeholder for the arrow image.
                val base = "$prefix… 更多\uFFFC"
                if (arrowDrawable == null) {
                    return base
                }
                // The arrow span is added during measurement too, so its width and margin count
                // toward whether a candidate fits.
                val span = SpannableStringBuilder(base)
                val placeholderIndex = base.length - 1
                span.setSpan(
                    MarginImageSpan(arrowDrawable, DynamicDrawableSpan.ALIGN_BASELINE, arrowStartMargin),
                    placeholderIndex,
                    placeholderIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return span
            }

            // This search assumes that a longer prefix never takes fewer lines. Example: with 100
            // characters, mid 50 fits so low becomes 51, then mid 75 overflows so high becomes 74,
            // and so on until low passes high.
            var low = 0
            var high = text.length
            var bestText = ""

            // 二分查找两行内能容纳的最长前缀
            while (low <= high) {
                val mid = (low + high) / 2
                val candidate = buildSuffixText(mid)
                val layout = layoutFor(candidate)
                if (layout.lineCount <= 2) {
                    // Kept as a plain string, dropping the measuring span, so all spans are
                    // rebuilt below.
                    bestText = candidate.toString()
                    low = mid + 1
                } else {
                    high = mid - 1
                }
            }

            // Empty only if even an empty prefix with the suffix overflows two lines; the full
            // text then stays.
            if (bestText.isEmpty()) {
                return@post
            }

            val spannable = SpannableStringBuilder(bestText)
            // With the arrow present, the last character is the placeholder and the two before it
            // are "更多". Example: length 30 puts the arrow at 29 and "更多" at 27 to 28.
            val moreIndex = bestText.length - 1
            val moreStart = moreIndex - 2
            val moreEnd = moreIndex
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_59000000)),
                moreStart,
                moreEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (arrowDrawable != null) {
                spannable.setSpan(
                    MarginImageSpan(
                        arrowDrawable,
                        DynamicDrawableSpan.ALIGN_BASELINE,
                        arrowStartMargin
                    ),
                    moreEnd,
                    moreEnd + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The click area covers "更多" and the arrow together, so tapping either opens the
            // popup.
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The popup receives the whole trimmed description, not the shortened
                        // text.
                        showDescPop(tvDesc.context, text)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                moreStart,
                moreEnd + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Taps on the clickable span work only with this movement method; the transparent
            // highlight hides the press color.
            tvDesc.movementMethod = LinkMovementMethod.getInstance()
            tvDesc.highlightColor = Color.TRANSPARENT
            tvDesc.text = spannable
        }
    }

    /**
     * An image span that reserves extra space before the image and centers it on the text's glyph
     * height.
     */
    private class MarginImageSpan(
        drawable: Drawable,
        verticalAlignment: Int,
        private val startMarginPx: Int,
    ) : ImageSpan(drawable, verticalAlignment) {

        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // The reported width includes the margin, so line breaking makes room for it.
            return startMarginPx + super.getSize(paint, text, start, end, fm)
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val drawable = drawable
            val fm = paint.fontMetricsInt
            // Centers the image on the midpoint of ascent and descent around baseline y. Example:
            // y=100, ascent -30, descent 8 and height 16 give (108+70)/2 - 8 = 81.
            val transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.bounds.height() / 2
            canvas.save()
            // Shifting by the margin draws the image after the reserved gap, matching the width
            // from getSize.
            canvas.translate(x + startMarginPx, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
