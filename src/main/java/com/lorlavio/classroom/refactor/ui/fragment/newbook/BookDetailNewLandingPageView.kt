/*
 * Builds a tab page for landing content from four stacked views: a full-size background view, a
 * 250 by 160 dp image pinned to the top end, a top spacer, and a container clipped to its outline
 * that hosts a LandingPageView. The views are added in that order, so later ones draw over earlier
 * ones. bind hands setup to the base class and styles the backgrounds. It then observes
 * landingPageData, and each value either shows the empty state, loads a URL or loads wrapped HTML,
 * depending on contentType. A top inset resizes the spacer and pushes the container down, while a
 * bottom inset does nothing.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewLandingPageStateHolder
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem
import com.lorlavio.classroom.refactor.widget.LandingPageView

/**
 * 详情页 Tab 内容分页：落地页（LandingPage）。
 *
 * @param context 上下文。
 * @param itemClick 点击回调（透传给基类）。
 * @param onPermissionClick 权限点击回调（透传给基类）。
 */
/**
 * 落地页分页 View：承载富文本/网页内容展示。
 *
 * 覆写权限数据判断并禁用底部留白处理。
 */
class BookDetailNewLandingPageView(
    context: Context,
    itemClick: (BookDetailNewUiItem) -> Unit,
    onPermissionClick: () -> Unit,
) : BookDetailNewPageView<BookDetailNewLandingPageStateHolder>(
    context = context,
    itemClick = itemClick,
    onPermissionClick = onPermissionClick
) {

    // 背景占位。
    private val vBg = View(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    // 右上角背景图。
    private val ivBgImage = ImageView(context).apply {
        // Fixed 250 by 160 dp and stretched with FIT_XY, so the image fills the box whatever its
        // aspect ratio.
        layoutParams = FrameLayout.LayoutParams(
            dp2px(250f),
            dp2px(160f)
        ).apply {
            gravity = Gravity.END or Gravity.TOP
        }
        scaleType = ImageView.ScaleType.FIT_XY
    }

    /**
     * Spacer handed to updateInsetHeight in applyTopInset; it starts with zero height.
     */
    private val vTopInset = View(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0)
    }

    // 落地页主体：用 LandingPageView 承载网页/HTML 内容。
    private val contentContainer = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        background = context.getDrawable(R.drawable.shape_bg_landing_page_content)
        // Clips LandingPageView drawing to the outline of the container background.
        clipToOutline = true
    }

    private val landingPageView = LandingPageView(context)

    init {
        // Nesting it here makes the container's top margin and clipping apply to the landing
        // content.
        contentContainer.addView(landingPageView)

        addView(vBg)
        addView(ivBgImage)
        addView(vTopInset)
        addView(contentContainer)
    }

    /**
     * 落地页始终视为已有权限主数据。
     */
    override fun hasPermissionMainData(): Boolean = true

    override fun bind(lifecycleOwner: LifecycleOwner, stateHolder: BookDetailNewLandingPageStateHolder) {
        super.bind(lifecycleOwner, stateHolder)

        // setup is called before the observer is registered, so it runs before any showEmpty or
        // load call below.
        landingPageView.setup()

        // 背景色交给基类
        applyBackground(vBg)
        applyBackgroundImage(ivBgImage)

        // Each emitted value replaces what is shown; a null item or a blank contentType falls to
        // the empty state.
        stateHolder.landingPageData.observe(lifecycleOwner) { landingPage ->
            val type = landingPage?.contentType

            // 数据或内容类型为空时展示空态。
            if (type.isNullOrBlank()) {
                landingPageView.showEmpty()
                return@observe
            }

            landingPageView.showContent()
            // Other types show the content state but load nothing, and so does WEB_CONTENT with a
            // null linkUrl.
            when (type) {
                "WEB_CONTENT" -> landingPage?.linkUrl?.let { landingPageView.loadUrl(it) }
                "IMAGE_TEXT_DETAIL" -> {
                    // A null detail becomes an empty body that is still wrapped into a full page.
                    val html = landingPage?.detail ?: ""
                    // Null base URL and history URL; the wrapped string is passed as UTF-8
                    // text/html.
                    landingPageView.loadDataWithBaseURL(
                        null,
                        wrapHtml(html),
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            }
        }
        // Uses the inset stored on the state holder on every bind.
        updateTopInset(stateHolder.topInsetPx)
    }

    /**
     * 释放当前页绑定资源。
     *
     * @param lifecycleOwner 生命周期持有者。
     */
    override fun dispose(lifecycleOwner: LifecycleOwner) {
        (holder).landingPageData.removeObservers(lifecycleOwner)
        // removeObservers drops every observer this owner registered on landingPageData, not only
        // the one added in bind.
        super.dispose(lifecycleOwner)
    }

    override fun applyBottomInset(bottomInset: Int) = Unit

    override fun applyTopInset(topInset: Int) {
        // The container sits 1 dp below the inset: a 24 px inset at 3 px per dp gives topMargin
        // 27. Params that are not FrameLayout params are left untouched.
        updateInsetHeight(vTopInset, topInset)
        (contentContainer.layoutParams as? FrameLayout.LayoutParams)?.topMargin = topInset + dp2px(1f)
    }

    /**
     * 对 HTML 内容进行包装。
     */
    private fun wrapHtml(content: String): String {
        // The content goes into the body as markup, and the img rule caps images at the viewport
        // width while keeping their proportions.
        return """<!DOCTYPE html>
                        <html>
                        <head>
                            <meta charset="utf-8">
                            <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
                        </head>
                        <style>
                            img { max-width: 100%; height: auto; }
                        </style>
                        <body>
                            $content
                        </body>
                        </html>"""
    }

}
