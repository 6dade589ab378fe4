/*
 * Binds one book-resource row in a list built on the DslAdapter library. It shows the name, shows
 * or hides a nested child list, and styles the row from its type string: lock icon, font, flag
 * image and last-study badge. A click on the row is routed by the same type string to one of eight
 * callbacks. Callers assign these callbacks after construction, and each one defaults to an empty
 * lambda. Two private helpers fade a view in or out and then ask its parent to lay out again.
 */
package com.lorlavio.classroom.ui.dslitem

import android.graphics.Typeface
import android.view.View
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BookResourceInfo
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.widget.ORecyclerView

/**
 * 二级目录-三级目录-资源
 *
 * */
class BookResourceSecondChildDslItem(
) :
    BaseDslItem<BookResourceInfo>(R.layout.item_book_third_child_resource) {

    /**
     * Each callback receives the bound BookResourceInfo. The empty default means a click on a type
     * whose callback was never assigned does nothing instead of failing.
     */
    var audioSecondActionListener: (BookResourceInfo) -> Unit = {}
    var videoSecondActionListener: (BookResourceInfo) -> Unit = {}
    var questionSecondActionListener: (BookResourceInfo) -> Unit = {}
    var resourceSecondActionListener: (BookResourceInfo) -> Unit = {}
    var readSecondActionListener: (BookResourceInfo) -> Unit = {}
    var dictationSecondActionListener: (BookResourceInfo) -> Unit = {}
    var schulteSecondActionListener: (BookResourceInfo) -> Unit = {}
    var enDictationSecondActionListener: (BookResourceInfo) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        // The base binding runs first, so everything below overrides whatever the base class set
        // on the shared views.
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        // When data is null, nothing below runs, including the click binding, so the holder's
        // views stay as they were.
        data?.run {
            itemHolder.tv(R.id.tv_name)?.text = contentName

            //折叠展开
            if (isListEmpty(children)) {
                // A row without children hides the child list with makeGone, so the list takes no
                // space in the layout.
                itemHolder.v<ORecyclerView>(R.id.rv_child)?.makeGone()
            } else {//有子节点
                itemHolder.v<ORecyclerView>(R.id.rv_child)?.run {
                    makeVisible()
                    // Nested scrolling is turned off so the inner list does not scroll on its own
                    // inside the outer scrolling list.
                    isNestedScrollingEnabled = false
                }
            }

            // A type that matches no branch leaves the lock, font and flag untouched. The
            // "directory" branch only hides the lock and does not set the font or the flag image.
            when (type) {
                /**点读内容*/
                "pointReading" -> {
                    // isLock is nullable, and only true shows the lock. Both false and null hide
                    // it, so a server value that is missing reads as unlocked.
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }
                    itemHolder.tv(R.id.tv_name)?.apply {
                        // TextView.textSize is in sp. Every leaf type resets it to 14 and drops
                        // bold styling, which undoes any styling a recycled holder kept from an
                        // earlier row.
                        textSize = 14f
                        setTypeface(null, Typeface.NORMAL)
                    }
                    itemHolder.img(R.id.img_flag)?.run { setImageResource(R.mipmap.ic_point_read) }
                }

                /**舒尔特*/
                "SCHULTE" -> {
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }
                    itemHolder.tv(R.id.tv_name)?.apply {
                        textSize = 14f
                        setTypeface(null, Typeface.NORMAL)
                    }
                    itemHolder.img(R.id.img_flag)?.run { setImageResource(R.mipmap.ic_book_schulte) }
                }

                /**语法题型*/
                "question" -> {
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }
                    itemHolder.tv(R.id.tv_name)?.apply {
                        textSize = 14f
                        setTypeface(null, Typeface.NORMAL)
                    }
                    itemHolder.img(R.id.img_flag)?.run { setImageResource(R.mipmap.ic_question_matching) }
                }

                /**文件夹*/
                "directory" -> {
                    //目录隐藏锁图标
                    itemHolder.img(R.id.img_lock)?.makeGone()
                }

                /**英语听写 */
                "ENGLISH_DICTATION" -> {
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }
                    itemHolder.tv(R.id.tv_name)?.apply {
                        textSize = 14f
                        setTypeface(null, Typeface.NORMAL)
                    }
                    // Unlike the other flags, this icon is a drawable resource rather than a
                    // mipmap.
                    itemHolder.img(R.id.img_flag)
                        ?.run { setImageResource(R.drawable.ic_books_en_dictation) }
                }

                /**语法资源*/
                "resource" -> {

                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }

                    itemHolder.tv(R.id.tv_name)?.apply {
                        textSize = 14f
                        setTypeface(null, Typeface.NORMAL)
                    }

                    itemHolder.img(R.id.img_flag)
                        ?.run { setImageResource(R.mipmap.ic_book_resource_matching) }
                }
                //听力
                "audio" -> {
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }

                    itemHolder.tv(R.id.tv_name)?.apply {
                        textSize = 14f
                        setTypeface(null, Typeface.NORMAL)
                    }
                    itemHolder.img(R.id.img_flag)
                        ?.run { setImageResource(R.mipmap.ic_audio_matching) }
                }

                /**视频*/
                "video" -> {
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }
                    itemHolder.tv(R.id.tv_name)?.apply {
                        textSize = 14f
                        setTypeface(null, Typeface.NORMAL)
                    }
                    itemHolder.img(R.id.img_flag)?.run { setImageResource(R.mipmap.ic_video_mathing) }
                }

                /**默写*/
                "DICTATION" -> {
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }
                    itemHolder.tv(R.id.tv_name)?.apply {
                        textSize = 14f
                        setTypeface(null, Typeface.NORMAL)
                    }
                    itemHolder.img(R.id.img_flag)
                        ?.run { setImageResource(R.mipmap.ic_book_wordlisten) }
                }
            }

            // Only non-directory rows can show the last-study badge, and every branch sets its
            // visibility so a recycled holder never keeps the previous row's badge.
            if (type != "directory") {
                // Like isLock, only true counts here. A null isLastStudy hides the badge.
                if (isLastStudy == true) {
                    itemHolder.tv(R.id.tv_last_study)?.apply {
                        makeVisible()
                    }
                } else {
                    itemHolder.tv(R.id.tv_last_study)?.apply {
                        makeGone()
                    }
                }
            } else {
                // Directory rows hide the badge even if isLastStudy is true.
                itemHolder.tv(R.id.tv_last_study)?.makeGone()
            }

            // The click handler is rebound on every bind, so it always reads the type of the row
            // bound at that moment. Inside it, this is the BookResourceInfo from the outer run
            // block, not the view.
            itemHolder.clickItem {
                // The mapping is pointReading to read, question, resource, audio, DICTATION to
                // dictation, video, SCHULTE to schulte, and ENGLISH_DICTATION to enDictation.
                // Directory rows and unknown types have no branch, so clicking them does nothing.
                when (type) {
                    "pointReading" -> {
                        readSecondActionListener.invoke(this)
                    }

                    "question" -> {
                        questionSecondActionListener.invoke(this)
                    }

                    "resource" -> {
                        resourceSecondActionListener.invoke(this)
                    }

                    "audio" -> {
                        audioSecondActionListener.invoke(this)
                    }

                    "DICTATION" -> {
                        dictationSecondActionListener.invoke(this)
                    }

                    "video" -> {
                        videoSecondActionListener.invoke(this)
                    }

                    "SCHULTE" -> {
                        schulteSecondActionListener.invoke(this)
                    }

                    "ENGLISH_DICTATION" -> {
                        enDictationSecondActionListener.invoke(this)
                    }
                }
            }
        }
    }

    /**
     * The view is made visible and fully transparent first, then its alpha is animated to 1 over
     * the given duration, 300 ms by default. A parent that is not a View is skipped by the safe
     * cast.
     */
    private fun expandFromTop(view: View, duration: Long = 300L) {
        // 执行展开动画
        view.visibility = View.VISIBLE
        // Alpha is forced to 0 before the fade so that a view left at alpha 1, or at 0 by
        // collapseToTop, always fades in from nothing.
        view.alpha = 0f
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .withEndAction {
                // 向上通知布局重绘
                (view.parent as? View)?.requestLayout()
            }
            .start()
    }

    /**
     * This fades the view to alpha 0 and only then removes it. The view keeps its space for the
     * whole fade, 300 ms by default, and the layout changes once at the end.
     */
    private fun collapseToTop(view: View, duration: Long = 300L) {
        // 执行折叠动画
        view.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                // GONE is set inside the end action rather than before the animation. Setting it
                // earlier would make the view vanish at once with no visible fade. The view is
                // left at alpha 0, which expandFromTop overwrites when it runs.
                view.visibility = View.GONE
                // 动画结束后统一更新父布局
                (view.parent as? View)?.requestLayout()
            }
            .start()
    }
}
