/*
 * Binds one node of a book's resource tree into a row showing its name, a type-specific icon and
 * text style, lock and last-study markers, and a nested child list of BookResourceChildDslItem
 * rows built from the node's children. The type string decides both the styling and which of eight
 * host-set listener properties a click goes to. Clicks on the row and on any child row follow the
 * same pattern. For items whose isLock is false, a coroutine delayed by 200 ms clears isLastStudy
 * across the whole tree held in oneAllData and then marks the clicked item. Directory rows instead
 * toggle isExpand and show or hide the child list.
 */
package com.lorlavio.classroom.ui.dslitem

import android.graphics.Typeface
import android.view.View
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.BookResourceInfo
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.widget.ORecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookResourceDslItem : BaseDslItem<BookResourceInfo>(R.layout.item_book_resource) {
    var audioActionListener: (bookResourceInfo: BookResourceInfo) -> Unit = {}
    var videoActionListener: (bookResourceInfo: BookResourceInfo) -> Unit = {}
    var questionActionListener: (bookResourceInfo: BookResourceInfo) -> Unit = {}
    var resourceActionListener: (bookResourceInfo: BookResourceInfo) -> Unit = {}
    var pointReadingActionListener: (bookResourceInfo: BookResourceInfo) -> Unit = {}
    var dictationActionListener: (bookResourceInfo: BookResourceInfo) -> Unit = {}
    var schulteActionListener: (bookResourceInfo: BookResourceInfo) -> Unit = {}
    var enDictationActionListener: (bookResourceInfo: BookResourceInfo) -> Unit = {}
    /**
     * Root list of the whole tree. delayShowTag walks it recursively to clear isLastStudy, and
     * each child item receives it as childAllData. While it is still the empty default, no other
     * node gets cleared before an item is marked.
     */
    var oneAllData: List<BookResourceInfo> = emptyList()

  override fun onItemBind(
    itemHolder: DslViewHolder,
    itemPosition: Int,
    adapterItem: DslAdapterItem,
    payloads: List<Any>
  ) {
    super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
    // With null data, nothing is bound and no click handler is installed.
    data?.let { bookResourceInfo ->
      itemHolder.tv(R.id.tv_name)?.text = bookResourceInfo.contentName
      itemHolder.v<ORecyclerView>(R.id.rv_child)?.let { childRecyclerView ->
        childRecyclerView.isNestedScrollingEnabled = false
        // In the review channel, only children whose isLock is exactly false are kept, so both
        // true and null are dropped. Example: [A false, B true, C null] gives [A]. Null children
        // stays null.
        val childData =
          bookResourceInfo.children?.let { if(ConfigHelper.channelReview){(it.filter { subItem->subItem.isLock == false }.toList()) }else{it} }// 审核版处理
        childRecyclerView.run {
          // pageIndex here resolves inside the run block on the child list. On the first page, the
          // adapter is emptied and refreshed before the new children go in, so a reused row does
          // not show another node's children.
          if (pageIndex == 1) {
              dslAdapter.clearItems()
              dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
          }

          // The page size is Int.MAX_VALUE, so the whole children list is one page. For pageIndex
          // 1, requestPage is (1 - 1) * Int.MAX_VALUE = 0.
          val requestPage = (pageIndex - 1) * Int.MAX_VALUE
          dslAdapter.updateData {
            updatePage = requestPage
            pageSize = Int.MAX_VALUE
            updateDataList = childData
            // updateOrCreateItemByClass reuses a child item of this class or makes one, then runs
            // the block on it. Each child listener marks last study only when isLock is false. It
            // then always forwards to the matching outer listener, which also receives locked and
            // null-lock items.
            updateOrCreateItem = { loadMoreAdapterItem, _, _ ->
              updateOrCreateItemByClass(
                BookResourceChildDslItem::class.java,
                loadMoreAdapterItem
              ) {
                // The child rows get the same whole-tree list, so a click inside a child list
                // resets markers tree-wide too.
                childAllData = oneAllData
                audioChildActionListener = { boo ->
                  if(boo.isLock == false) {
                    delayShowTag(oneAllData, boo, itemHolder)
                  }
                  audioActionListener(boo)
                }
                videoChildActionListener = { value: BookResourceInfo ->
                  if(value.isLock == false){
                    delayShowTag(oneAllData, value, itemHolder)
                  }
                  videoActionListener(value)
                }
                questionChildActionListener = { value: BookResourceInfo ->
                  if(value.isLock == false){
                    delayShowTag(oneAllData, value, itemHolder)
                  }
                  questionActionListener(value)
                }
                resourceChildActionListener = { value: BookResourceInfo ->
                  if(value.isLock == false){
                    delayShowTag(oneAllData, value, itemHolder)
                  }
                  resourceActionListener(value)
                }
                readChildActionListener = { value: BookResourceInfo ->
                  if(value.isLock == false){
                    delayShowTag(oneAllData, value, itemHolder)
                  }
                  pointReadingActionListener(value)
                }
                dictationChildActionListener = { value: BookResourceInfo ->
                  if(value.isLock == false){
                    delayShowTag(oneAllData, value, itemHolder)
                  }
                  dictationActionListener(value)
                }
                schulteChildActionListener = { value: BookResourceInfo ->
                  if(value.isLock == false){
                    delayShowTag(oneAllData, value, itemHolder)
                  }
                  schulteActionListener(value)
                }
                enDictationChildActionListener = { value: BookResourceInfo ->
                  if(value.isLock == false){
                    delayShowTag(oneAllData, value, itemHolder)
                  }
                  enDictationActionListener(value)
                }
              }
            }
          }
          // Null children counts as size 0. Any list is shorter than Int.MAX_VALUE, so this comes
          // out true and the adapter is put in the no-more state.
          noLoadMore = (childData?.size ?: 0) < Int.MAX_VALUE
          if (noLoadMore) dslAdapter.toLoadNoMore() else dslAdapter.toLoadMoreEnd()
          // Only a first-page load returns the child list to the top.
          if (pageIndex == 1) scrollToPosition(0)
        }
      }
      // A type not listed matches no branch, so the row keeps whatever icons and text style its
      // reused view last had.
      when (bookResourceInfo.type) {
        "directory" -> { // 目录
          itemHolder.tv(R.id.tv_name)?.apply {
            textSize = 16f
            // This keeps the current font family and adds bold. The leaf branches reset with
            // setTypeface(null, NORMAL), which matters because the same view can be reused between
            // directory and leaf nodes.
            setTypeface(typeface, Typeface.BOLD)
          }
          // Directory rows never show the lock icon, whatever their isLock value.
          itemHolder.img(R.id.img_lock)?.makeGone()
          itemHolder.img(R.id.img_flag)?.setImageResource(R.mipmap.ic_first_directory)
          // At bind time the arrow image follows isExpand. A click changes only the arrow's
          // rotation, and the image is set again on the next bind.
          if (bookResourceInfo.isExpand) {
            itemHolder.img(R.id.iv_arrow)?.setImageResource(R.mipmap.ic_drop_up)
          } else {
            itemHolder.img(R.id.iv_arrow)?.setImageResource(R.mipmap.ic_drop_down)
          }
        }

        "audio" -> { // 音频
          // The lock icon shows only when isLock is true; both false and null hide it. The same
          // rule holds in every leaf branch below.
          if(bookResourceInfo.isLock == true) itemHolder.img(R.id.img_lock)?.makeVisible() else itemHolder.img(R.id.img_lock)?.makeGone()
          itemHolder.tv(R.id.tv_name)?.apply {
            textSize = 14f
            setTypeface(null, Typeface.NORMAL)
          }
          itemHolder.img(R.id.img_flag)?.setImageResource(R.mipmap.ic_audio_matching)
          itemHolder.img(R.id.iv_arrow)?.setImageResource(R.mipmap.ic_gray_right_arrow)
        }

        "video" -> { // 视频
          if(bookResourceInfo.isLock == true) itemHolder.img(R.id.img_lock)?.makeVisible() else itemHolder.img(R.id.img_lock)?.makeGone()
          itemHolder.tv(R.id.tv_name)?.apply {
            textSize = 14f
            setTypeface(null, Typeface.NORMAL)
          }
          itemHolder.img(R.id.img_flag)?.setImageResource(R.mipmap.ic_video_mathing)
          itemHolder.img(R.id.iv_arrow)?.setImageResource(R.mipmap.ic_gray_right_arrow)
        }

        "question" -> { //问答
          if(bookResourceInfo.isLock == true) itemHolder.img(R.id.img_lock)?.makeVisible() else itemHolder.img(R.id.img_lock)?.makeGone()
          itemHolder.tv(R.id.tv_name)?.apply {
            textSize = 14f
            setTypeface(null, Typeface.NORMAL)
          }
          itemHolder.img(R.id.img_flag)?.setImageResource(R.mipmap.ic_question_matching)
          itemHolder.img(R.id.iv_arrow)?.setImageResource(R.mipmap.ic_gray_right_arrow)
        }

        "resource" -> { // 素材包
          if(bookResourceInfo.isLock == true) itemHolder.img(R.id.img_lock)?.makeVisible() else itemHolder.img(R.id.img_lock)?.makeGone()
          itemHolder.tv(R.id.tv_name)?.apply {
            textSize = 14f
            setTypeface(null, Typeface.NORMAL)
          }
          itemHolder.img(R.id.img_flag)?.setImageResource(R.mipmap.ic_book_resource_matching)
          itemHolder.img(R.id.iv_arrow)?.setImageResource(R.mipmap.ic_gray_right_arrow)
        }

        "pointReading" -> { // 电子点读
          if(bookResourceInfo.isLock == true) itemHolder.img(R.id.img_lock)?.makeVisible() else itemHolder.img(R.id.img_lock)?.makeGone()
          itemHolder.tv(R.id.tv_name)?.apply {
            textSize = 14f
            setTypeface(null, Typeface.NORMAL)
          }
          itemHolder.img(R.id.img_flag)?.setImageResource(R.mipmap.ic_point_read)
          itemHolder.img(R.id.iv_arrow)?.setImageResource(R.mipmap.ic_gray_right_arrow)
        }

        "DICTATION" -> { // 单词听写
          if(bookResourceInfo.isLock == true) itemHolder.img(R.id.img_lock)?.makeVisible() else itemHolder.img(R.id.img_lock)?.makeGone()
          itemHolder.tv(R.id.tv_name)?.apply {
            textSize = 14f
            setTypeface(null, Typeface.NORMAL)
          }
          itemHolder.img(R.id.img_flag)?.setImageResource(R.mipmap.ic_book_wordlisten)
          itemHolder.img(R.id.iv_arrow)?.setImageResource(R.mipmap.ic_gray_right_arrow)
        }

        "SCHULTE" -> { // 舒尔特
          if(bookResourceInfo.isLock == true) itemHolder.img(R.id.img_lock)?.makeVisible() else itemHolder.img(R.id.img_lock)?.makeGone()
          itemHolder.tv(R.id.tv_name)?.apply {
            textSize = 14f
            setTypeface(null, Typeface.NORMAL)
          }
          itemHolder.img(R.id.img_flag)?.setImageResource(R.mipmap.ic_book_schulte)
          itemHolder.img(R.id.iv_arrow)?.setImageResource(R.mipmap.ic_gray_right_arrow)
        }

        "ENGLISH_DICTATION" -> { // 英语听写
          if(bookResourceInfo.isLock == true) itemHolder.img(R.id.img_lock)?.makeVisible() else itemHolder.img(R.id.img_lock)?.makeGone()
          itemHolder.tv(R.id.tv_name)?.apply {
            textSize = 14f
            setTypeface(null, Typeface.NORMAL)
          }
          itemHolder.img(R.id.img_flag)?.setImageResource(R.drawable.ic_books_en_dictation)
          itemHolder.img(R.id.iv_arrow)?.setImageResource(R.mipmap.ic_gray_right_arrow)
        }
      }

      // The else belongs to the inner if. Directory rows leave tv_last_study untouched, while leaf
      // rows show it only when isLastStudy is true.
      if(bookResourceInfo.type != "directory")
        if(bookResourceInfo.isLastStudy == true) itemHolder.tv(R.id.tv_last_study)?.makeVisible()
        else itemHolder.tv(R.id.tv_last_study)?.makeGone()

      // The child list is visible only when the node is expanded and has at least one child. Null
      // children count as empty.
      if (bookResourceInfo.isExpand) {
        if (isListEmpty(bookResourceInfo.children)) {
          itemHolder.v<ORecyclerView>(R.id.rv_child)?.makeGone()
        } else {
          itemHolder.v<ORecyclerView>(R.id.rv_child)?.makeVisible()
        }
      } else {
        itemHolder.v<ORecyclerView>(R.id.rv_child)?.makeGone()
      }
      // A row click flips a directory's expansion. For a leaf, it runs the last-study marking and
      // then calls the listener for its type.
      itemHolder.clickItem {
        when (bookResourceInfo.type) {
          "directory" -> { //目录
            // Collapsing sets isExpand false at once, but the child list is hidden only when
            // collapseToTop's animation ends. It is not animated when there are no children.
            if (bookResourceInfo.isExpand) {
              itemHolder.img(R.id.iv_arrow)?.rotation = 180f
              bookResourceInfo.isExpand = false
              if (!isListEmpty(bookResourceInfo.children)) {
                itemHolder.rv(R.id.rv_child)?.collapseToTop()
              }
            } else {
              // Expanding sets isExpand true. The list is made visible after expandFromTop's
              // duration, and only when there are children.
              itemHolder.img(R.id.iv_arrow)?.rotation = 0f
              bookResourceInfo.isExpand = true
              if (!isListEmpty(bookResourceInfo.children)) {
                itemHolder.v<ORecyclerView>(R.id.rv_child)?.expandFromTop()
              }
            }
            // Refreshes this row's child adapter after the toggle.
            itemHolder.v<ORecyclerView>(R.id.rv_child)?.dslAdapter?.notifyDataSetChanged()
          }

          "audio" -> { // 音频
            // The listener is called right away, while the marking waits 200 ms. The host
            // therefore runs its action before isLastStudy changes.
            if(bookResourceInfo.isLock == false) delayShowTag(oneAllData ,bookResourceInfo,itemHolder)
            audioActionListener(bookResourceInfo)
          }

          "video" -> { // 视频
            if(bookResourceInfo.isLock == false) delayShowTag(oneAllData ,bookResourceInfo,itemHolder)
            videoActionListener(bookResourceInfo)
          }

          "question" -> {// 问答
            if(bookResourceInfo.isLock == false) delayShowTag(oneAllData ,bookResourceInfo,itemHolder)
            questionActionListener(bookResourceInfo)
          }

          "resource" -> { // 素材包
            if(bookResourceInfo.isLock == false) delayShowTag(oneAllData ,bookResourceInfo,itemHolder)
            resourceActionListener(bookResourceInfo)
          }

          "pointReading" -> {//电子点读
            if(bookResourceInfo.isLock == false) delayShowTag(oneAllData ,bookResourceInfo,itemHolder)
            pointReadingActionListener(bookResourceInfo)
          }

          "DICTATION" -> { // 单词听写
            if(bookResourceInfo.isLock == false) delayShowTag(oneAllData ,bookResourceInfo,itemHolder)
            dictationActionListener(bookResourceInfo)
          }

          "SCHULTE" -> { // 舒尔特
            if(bookResourceInfo.isLock == false) delayShowTag(oneAllData ,bookResourceInfo,itemHolder)
            schulteActionListener(bookResourceInfo)
          }

          "ENGLISH_DICTATION" -> { // 英语听写
            if(bookResourceInfo.isLock == false) delayShowTag(oneAllData ,bookResourceInfo,itemHolder)
            enDictationActionListener(bookResourceInfo)
          }
        }
      }
    }
  }

  /**
   * Each call launches a new coroutine on the main dispatcher. After 200 ms it clears isLastStudy
   * on every node in list and sets it on the clicked item. Clearing must come first, or the
   * clicked item would be reset too. Only this row's child adapter is notified, so this row's own
   * tv_last_study label updates on its next bind.
   */
  private fun delayShowTag(list: List<BookResourceInfo>, bookResourceInfo: BookResourceInfo, itemHolder:DslViewHolder) {
    CoroutineScope(Dispatchers.Main).launch {
      delay(200)
      updateIsLastStudy(list) // 先把所有isLastStudy置为false
      bookResourceInfo.isLastStudy = true // 把自己置为true
      itemHolder.v<ORecyclerView>(R.id.rv_child)?.dslAdapter?.notifyDataSetChanged()
    }

  }

  /**
   * Depth-first and recursive: sets each node false, then descends into non-empty children. Null
   * or empty children end that branch.
   */
  private fun updateIsLastStudy(nodes: List<BookResourceInfo>) {
    nodes.forEach { node ->
      node.isLastStudy = false
      val children = node.children
      if (!children.isNullOrEmpty()) {
        updateIsLastStudy(children)
      }
    }
  }




  /**
   * The animator is given no property to change, so the only effect is that the view becomes
   * VISIBLE after the duration (300 ms by default).
   */
  private fun View.expandFromTop(duration: Long = 300) {
    val view = this
    this@expandFromTop.animate()
      .setDuration(duration)
      .withEndAction {
        view.visibility = View.VISIBLE
      }.start()
  }

  /**
   * Likewise, this only sets the view GONE once the duration has elapsed.
   */
  private  fun View.collapseToTop(duration: Long = 300) {
    val view = this
    this@collapseToTop.animate()
      .setDuration(duration)
      .withEndAction {
        view.visibility = View.GONE
      }.start()
  }
}
