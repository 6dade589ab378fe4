/*
 * Renders one check-in post as a list row: author and avatar, a day and task label, text, review
 * state, a three-column image grid, a two-column audio grid and a nested list of replies.
 * onItemBind either applies a partial-refresh payload map by notifying a single row of a nested
 * list, or does a full bind. Paging extra replies with getReplyData and posting comments through
 * saveComment both end in initSubReply, which rebuilds or appends reply rows and toggles the more
 * and fold-up links. The network helpers return a MutableLiveData that is only set from onSuccess,
 * and their observers cast the holder's context to AppCompatActivity.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.MutableLiveData
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslLoadMoreItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.hideSoftKeyboard
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setBackendFormattedText
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.core.network.Api
import com.lorlavio.classroom.refactor.core.network.PageDataResponse
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply
import com.lorlavio.classroom.refactor.request.AchievementRequest
import com.lorlavio.classroom.refactor.request.CommentSaveRequest
import com.lorlavio.classroom.refactor.request.DynamicReplyData
import com.lorlavio.classroom.refactor.request.DynamicReplyRequest
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import com.lorlavio.classroom.utils.ImageLoader

class DynamicDslItem : BaseDslItem<DynamicInfoBean>(R.layout.item_dynamic) {

    //接口
    private val apiService: Api by lazy { ApiServiceProvider() }

    /**
     * Reply page index kept on this item instance rather than on the bound data; the load-more
     * click raises it before each request and fold-up resets it to 1.
     */
    internal var pageNum = 1
    var shareListener: (view: View, position:Int) -> Unit = {_, _ ->}
    //删除动态
    var deleteDynamicListener:(dynamicInfoBean: DynamicInfoBean, itemPosition: Int, adapterItem: DslAdapterItem) -> Unit = { _,_,_ -> }
    /**
     * Called from reply rows through mergeItem, with null URLs removed from the list first.
     */
    var previewImageListener:(imageFileInfoList: List<String>, position: Int) -> Unit = { _,_ -> }
    //音频播放
    var playListener: (audioUrl: String, audioIndex: Int, userId: Int, dynamicId:Int, userTypeIsClazz: Boolean) -> Unit = { _,_,_,_,_ -> }
    /**
     * Fired by a click on the whole row, with the currently bound post.
     */
    var itemClickAction:(data: DynamicInfoBean)->Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // Without bound data the row is left as it was last bound.
        val data = data ?: return
        // Partial bind: only a Map in the first payload is handled, and each value must be an Int
        // row index in the nested list. For example, mapOf("audio" to 2) re-binds only row 2 of
        // the audio list, unknown keys are skipped, and the rest of the row is not rebound.
        if (payloads.isNotEmpty() && payloads.first() is Map<*,*>) {
            val paramsMap = payloads.first() as Map<*,*>
            for (key in paramsMap.keys) {
                when (key) {
                    "audio" -> {
                        itemHolder.v<XRecyclerView>(R.id.rv_audio)?.dslAdapter?.notifyItemChanged((payloads.first() as Map<*,*>)[key] as Int)
                    }
                    "reply" -> {
                        itemHolder.v<XRecyclerView>(R.id.rv_replay_first)?.dslAdapter?.notifyItemChanged((payloads.first() as Map<*,*>)[key] as Int)
                    }
                }
            }
        } else {
        //头像
        val imgUserAvatar = itemHolder.img(R.id.img_user_avatar)
        val avatar = data.avatar
        if (imgUserAvatar != null) {
            // For the signed-in user's own post, loadAvatar is given no URL and data.avatar is not
            // used.
            if (data.appUserId==UserProvider.getUserId()){
                ImageLoader.loadAvatar(itemHolder.context, imgUserAvatar)
            } else {
                ImageLoader.loadCircle(
                    itemHolder.context,  avatar,
                    imgUserAvatar, R.drawable.ic_default_avatar
                )
            }
        }
        //名字
        itemHolder.tv(R.id.tv_user_name)?.let {
            it.text = data.appUserName
        }
        //第几天打卡 | 第几个任务
        itemHolder.tv(R.id.tv_task_name)?.let {
            // Null counters print as 0, so a post with no day and task 2 shows "第0天打卡 | 第2个任务".
            it.text = "第${data.themeClockDay ?: 0}天打卡 | 第${data.themeClockTaskNum ?: 0}个任务"
        }

        // 动态内容
        if (data.content != null && data.content.isEmpty()) {
            itemHolder.tv(R.id.tv_dynamic_content)?.let { it.makeGone() }
        }
        else {
            itemHolder.tv(R.id.tv_dynamic_content)?.let {
                it.makeVisible()
                it.setBackendFormattedText(data.content)
            }
        }

        // The replacement-sign badge shows only when isOutside equals 2.
        if (data.isOutside ==2)
            itemHolder.img(R.id.img_sign_replace)?.makeVisible()
        else
            itemHolder.img(R.id.img_sign_replace)?.makeGone()


        // This runs after the content block above, so it overrides that visibility. Only statuses
        // 0, 1 and 2 are handled; any other value leaves a recycled row with the visibility of its
        // previous bind. Status 1 leaves img_right unchanged.
        when (data.reviewStatus) {
            0 -> {
                itemHolder.tv(R.id.tv_dynamic_content)?.makeGone()
                itemHolder.v<LinearLayoutCompat>(R.id.ll_rv_content)?.makeGone()
                itemHolder.tv(R.id.tv_dynamic_time)?.makeVisible()
                itemHolder.img(R.id.img_dynamic_more)?.makeGone()
                itemHolder.v<LinearLayoutCompat>(R.id.ll_review_status)?.makeVisible()
                itemHolder.img(R.id.img_right)?.makeGone()
                itemHolder.tv(R.id.tv_review_status)?.let { it.text = "审核中" }
                itemHolder.v<LinearLayoutCompat>(R.id.ll_reply)?.makeGone()
            }
            1 -> {
                // 动态内容
                itemHolder.tv(R.id.tv_dynamic_content)?.makeVisible()
                itemHolder.v<LinearLayoutCompat>(R.id.ll_rv_content)?.makeVisible()
                itemHolder.tv(R.id.tv_dynamic_time)?.makeVisible()
                itemHolder.v<LinearLayoutCompat>(R.id.ll_review_status)?.makeGone()
                itemHolder.v<LinearLayoutCompat>(R.id.ll_reply)?.makeVisible()
                itemHolder.img(R.id.img_dynamic_more)?.makeVisible()
            }
            2 -> {
                itemHolder.tv(R.id.tv_dynamic_content)?.makeGone()
                itemHolder.v<LinearLayoutCompat>(R.id.ll_rv_content)?.makeGone()
                itemHolder.tv(R.id.tv_dynamic_time)?.makeVisible()
                itemHolder.v<LinearLayoutCompat>(R.id.ll_review_status)?.makeVisible()
                itemHolder.img(R.id.img_right)?.makeVisible()
                itemHolder.tv(R.id.tv_review_status)?.let { it.text = "审核未通过" }
                itemHolder.v<LinearLayoutCompat>(R.id.ll_reply)?.makeGone()
                itemHolder.img(R.id.img_dynamic_more)?.makeGone()
            }
        }
        //审核弹窗
        itemHolder.v<LinearLayoutCompat>(R.id.ll_review_status)?.click(block = DynamicDslItemSensitiveClick(data, itemHolder))
        //九宫格图片和音频
        if (data.themeTopicsContentList.isListEmpty()) {
            // An empty or null content list hides the media container, overriding status 1 making
            // it visible just above.
            itemHolder.v<LinearLayoutCompat>(R.id.ll_rv_content)?.makeGone()
        } else {
            val pic = itemHolder.v<XRecyclerView>(R.id.rv_pic)
            pic?.let {
                // This maps every entry to a Boolean, so the unGone check below is true whenever
                // the content list has any entry, whatever its type.
                val selectedFilePathList = data.themeTopicsContentList?.map {
                    it.type == 1
                }
                it.unGone(!selectedFilePathList.isListEmpty())
                //网格布局
                it.applyGridLayoutManager(3)
                val list = data.themeTopicsContentList?.filter {
                    it.type == 1
                }?.mapNotNull {
                    it.fileUrl
                }
                // On page 1 the grid is emptied first, so binding the same row again does not
                // duplicate the images.
                if (it.pageIndex==1){
                    it.dslAdapter.clearItems()
                    it.dslAdapter.updateAllDataItem()
                }
                // The page size here is Int.MAX_VALUE, so all image URLs of type 1 are added as a
                // single page.
                it.dslAdapter.updateData(append = {
                    (it.pageIndex-1)*Int.MAX_VALUE..<it.pageIndex*Int.MAX_VALUE
                }){
                    // minOf with Int.MAX_VALUE always yields the list size, so the whole list is
                    // used.
                    val end = minOf(list?.size?:0,Int.MAX_VALUE)
                    list?.subList(0,end)?.forEach {item->
                        CommentPicDslItem().also {
                            it.data = item
                            it.previewPicListener = DynamicDslItemPreviewImages(data, this@DynamicDslItem)
                        }.addLastItem()
                    }
                }
                // Any real list is shorter than Int.MAX_VALUE, so the grid always ends in the
                // no-more state.
                it.noLoadMore = (list?.size?:0)<Int.MAX_VALUE
                if (it.noLoadMore)
                    it.dslAdapter.toLoadNoMore()
                else
                    it.dslAdapter.toLoadMoreEnd()
                //如果是刷新  则滚动到顶部
                if (it.pageIndex==1) it.scrollToPosition(0)
            }
            //语音布局

            val audio = itemHolder.v<XRecyclerView>(R.id.rv_audio)
            audio?.let {
                val selectedFilePathList = data.themeTopicsContentList?.map {
                    it.type == 3
                }
                it.unGone(!selectedFilePathList.isListEmpty())
                //网格布局
                it.applyGridLayoutManager(2)
                val list = data.themeTopicsContentList?.filter {
                    it.type == 3
                }
                if (it.pageIndex==1){
                    it.dslAdapter.clearItems()
                    it.dslAdapter.updateAllDataItem()
                }
                it.dslAdapter.updateData(append = {
                    (it.pageIndex-1)*Int.MAX_VALUE..<Int.MAX_VALUE*it.pageIndex
                }){
                    val end = minOf(list?.size?:0,Int.MAX_VALUE)
                    val subList = list?.subList(0, end)
                    subList?.forEach {item->
                        CommentAudioDslItem().also {
                            it.data = item
                            // Picks the index handed to the play callback. If this item's payload
                            // is a Map with an "audio" entry, that Int is used. A Map without that
                            // entry gives null, which falls back to itemPosition, and any other
                            // payload uses itemPosition directly.
                            val delayIndex = if (this@DynamicDslItem.payload is Map<*,*>) {
                                val tempMap = this@DynamicDslItem.payload as Map<*,*>
                                tempMap.takeIf { it["audio"]!=null }?.let{
                                    it["audio"] as Int
                                }
                            } else {
                                itemPosition
                            }
                            it.playAudioListener = DynamicDslItemPlayCallback(this@DynamicDslItem, delayIndex ?: itemPosition)
                        }.addLastItem()
                    }
                }
                it.noLoadMore = (list?.size?:0)<Int.MAX_VALUE
                if (it.noLoadMore)
                    it.dslAdapter.toLoadNoMore()
                else
                    it.dslAdapter.toLoadMoreEnd()
                //如果是刷新  则滚动到顶部
                if (it.pageIndex==1) it.scrollToPosition(0)
            }
        }

        //时间
        itemHolder.tv(R.id.tv_dynamic_time)?.let {
            it.text = "提交于 ${data.createTime}"
        }

        //评论
        itemHolder.v<LinearLayoutCompat>(R.id.ll_reply)?.unGone(!data.themeTopicsRepliesList.isListEmpty())
        //回复
        itemHolder.v<XRecyclerView>(R.id.rv_replay_first)?.let { _ ->
            (data.themeTopicsRepliesList)?.let {
                // A full bind rebuilds the reply list from scratch and shows at most the first 3
                // stored replies.
                initSubReply(refresh = true, itemHolder = itemHolder,itemPosition = itemPosition, info = data,
                    list = it.take(3), adapterItem = adapterItem)
            }
        }

        //查看全部
        val checkMore = itemHolder.v<LinearLayoutCompat>(R.id.ll_check_more)
        // The view-all link appears only when more than 3 replies are held locally.
        checkMore?.unGone((data.themeTopicsRepliesList?.size?:0)>3)

        //加载更多回复
        itemHolder.tv(R.id.tv_content_more)?.click {
          // Raised before the request, so the first click asks for page 2 with the page size of 10
          // set in getReplyData.
          pageNum++
            getReplyData(data.id ?: 0,pageNum).observe(itemHolder.context as AppCompatActivity){ response->
                if (response!=null) {
                    // Hides the more link when the server reports no further page, and also when
                    // held plus received replies reach replyCount. For example, 10 held plus 8
                    // received against a replyCount of 18 hides it.
                    if (response.hasNextPage==false) itemHolder.tv(R.id.tv_content_more)?.makeGone()
                    //满足全部回复
                    if (((data.themeTopicsRepliesList?.size ?: 0)+(response.data?.size ?: 0))>= (data.replyCount?:0)) itemHolder.tv(R.id.tv_content_more)?.makeGone()
                    // Membership uses equals, so replies already in the stored list are not added
                    // twice.
                    val newReplies = response.data.orEmpty().filter { it !in ((data.themeTopicsRepliesList)?: listOf()) }
                    newReplies.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        // New replies are appended to the bean's own list, so a later full bind of
                        // this row still shows them.
                        data.themeTopicsRepliesList?.addAll(it)
                        // Without refresh, initSubReply appends only the replies not yet shown
                        // after the existing rows.
                        initSubReply(itemHolder = itemHolder,itemPosition = itemPosition, info = data,
                            list = data.themeTopicsRepliesList?.drop(itemHolder.v<XRecyclerView>(R.id.rv_replay_first)?.dslAdapter?.dataItems?.size ?: 0), adapterItem = adapterItem)
                    }
                }
            }
        }
        //收起
        itemHolder.tv(R.id.tv_fold_up)?.click {
            // Fold-up restarts paging and cuts the stored replies down to the first 10, then shows
            // 3 of them. For example, 25 stored becomes 10 stored with 3 displayed.
            pageNum=1
            // 获取前10条数据
            val first10 = data.themeTopicsRepliesList?.take(10) ?: emptyList()
            // 清空并添加
            data.themeTopicsRepliesList?.clear()
            data.themeTopicsRepliesList?.addAll(first10)
            data.themeTopicsRepliesList?.take(3)?.let {
                initSubReply(refresh = true, itemHolder = itemHolder,itemPosition = itemPosition, info = data,
                    list = it, adapterItem = adapterItem)
            }
        }
        itemHolder.clickItem{
            itemClickAction(data)
        }

        //动态更多
        itemHolder.img(R.id.img_dynamic_more)?.click {
            // Opens a comment input aimed at the post's author and passes the post id as replyId.
            InputPopupWindow(itemHolder.context).apply {
                hideInput()
                setInputContent("回复:${data.appUserName}：")
                setInputComment(true)
                showInput()
                sendContent = {
                    //评论
                    saveComment(data, data.id, itemPosition,it,itemHolder,adapterItem)
                }
                setOnDismissListener {
                    // When the popup closes it calls gone().
                    gone()
                }
            }
        }
        }
    }



    //评论
    internal fun saveComment(
        info: DynamicInfoBean,
        replyId:Int?,
        itemPosition: Int,
        replyContent:String,
        itemHolder: DslViewHolder,
        adapterItem: DslAdapterItem
    ) {
        // Posts the comment as the signed-in user. On success it appends the reply to the stored
        // list and adds only the replies past the rows already in the adapter. For example, 3 rows
        // shown and 4 stored after the save adds 1 row.
        saveDynamic(
            CommentSaveRequest(
                info.id, null, UserProvider.getUserId(), replyId,
                null, replyContent, null
            )
        ).observe(itemHolder.context as AppCompatActivity) {
            itemHolder.itemView.hideSoftKeyboard()
            // Inserting at size is an append to the end of the list.
            val size = info.themeTopicsRepliesList?.size?:0
            info.themeTopicsRepliesList?.add(size,it)
            initSubReply(itemHolder = itemHolder,itemPosition = itemPosition, info = info,
                list = info.themeTopicsRepliesList?.drop(itemHolder.v<XRecyclerView>(R.id.rv_replay_first)?.dslAdapter?.dataItems?.size ?: 0), adapterItem = adapterItem)
            // A null replyCount counts as 0 when the save succeeds.
            info.replyCount = (info.replyCount ?: 0).plus(1)
            itemHolder.tv(R.id.tv_content_more)?.unGone((info.replyCount?:0)>3)
            itemHolder.tv(R.id.tv_fold_up)?.unGone((info.themeTopicsRepliesList?.size ?: 0)>3)
        }
    }

    /**
     * Connects a reply row's callbacks to this item's listeners and comment flow. Because it is a
     * member extension, it can only be called inside this class, where initSubReply uses it.
     */
    fun DynamicFirstDslItem.mergeItem(
        itemHolder: DslViewHolder,
        info: DynamicInfoBean,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {

        // Sends reply-row audio playback to playListener and adds this post's adapter position to
        // the arguments.
        playAudioAction = { url, index, userId, userTypeIsClazz ->
            this@DynamicDslItem.playListener.invoke( url,  itemPosition,  index,  userId,  userTypeIsClazz)
        }
        previewFirstImageAction = { urls, index ->
            this@DynamicDslItem.previewImageListener.invoke(urls.filterNotNull(), index)
        }
        // Both lambda arguments are ignored, so replying from any reply row still targets the post
        // author and the post id, like the more button.
        replyAction = { _, _ ->
            //回复
            InputPopupWindow(itemHolder.itemView.context).apply {
                hideInput()
                setInputContent("回复:${info.appUserName}:")
                setInputComment(true)
                showInput()
                sendContent = {
                    //评论
                    saveComment(info, info.id, itemPosition,it,itemHolder,adapterItem)
                }
                setOnDismissListener {
                    gone()
                }
            }
        }
    }


    /**
     * Returns the LiveData right after request() is called. The value arrives through postValue,
     * which may be called off the main thread.
     */
    private fun saveDynamic(commentSaveRequest: CommentSaveRequest): MutableLiveData<ThemeTopicsReply> {
        val liveData = MutableLiveData<ThemeTopicsReply>()
        val request = Request<ThemeTopicsReply>()
        request.load { apiService.saveDynamic(commentSaveRequest) }
        request.onSuccess {
            liveData.postValue(it)
        }
        request.request()
        return liveData
    }
    internal fun getReplyData(id:Int,pageNum:Int): MutableLiveData<PageDataResponse<List<ThemeTopicsReply>>> {

        val data = DynamicReplyData(id)
        // Reply pages hold 10 entries, and pageNum selects which page is fetched.
        val request = DynamicReplyRequest(data, 10,
             pageNum)
        val liveData = MutableLiveData<PageDataResponse<List<ThemeTopicsReply>>>()
        val request1 = Request<PageDataResponse<List<ThemeTopicsReply>>>()
        request1.load { apiService.dynamicReplyPage(request) }
        request1.onSuccess {
            liveData.postValue(it)
        }
        request1.request()
        return liveData
    }

    //获取列海报数据
    fun posterConfig(clockPlanId: Int?): MutableLiveData<PosterConfigInfoBean> {
        // Fetches the poster configuration for a clock plan using the same LiveData pattern as the
        // other request helpers.
        val liveData = MutableLiveData<PosterConfigInfoBean>()
        val basicDSL = AchievementRequest(clockPlanId)
        val request = Request<PosterConfigInfoBean>()
        request.load { apiService.posterConfig(basicDSL) }
        request.onSuccess {
            liveData.postValue(it)
        }
        request.request()
        return liveData
    }

    /**
     * With refresh set, the reply list is emptied before list is added. Otherwise list is appended
     * starting at the current itemCount, so callers pass only the rows that are not yet shown.
     */
    internal fun initSubReply(refresh: Boolean = false,
                     info: DynamicInfoBean,
                     itemHolder: DslViewHolder,
                     itemPosition: Int, list: List<ThemeTopicsReply>?, adapterItem: DslAdapterItem) {
        itemHolder.v<XRecyclerView>(R.id.rv_replay_first)?.let { view ->
            if(refresh){
                view.dslAdapter.clearItems()
                view.dslAdapter.updateAllDataItem()
            }
            view.dslAdapter.updateData(append = {
                view.dslAdapter.itemCount..<view.dslAdapter.itemCount+(list?.size?:0)
            }) {
                list?.forEach { item ->
                    DynamicFirstDslItem().also {
                        it.data = item
                        it.mergeItem(itemHolder, info, itemPosition, adapterItem)
                    }.addLastItem()
                }
            }
            // The no-more footer layout is replaced with item_base_state before the list switches
            // to that state.
            view.dslAdapter.dslLoadMoreItem.itemStateLayoutMap[DslLoadMoreItem.LOAD_MORE_NO_MORE] = R.layout.item_base_state
            view.dslAdapter.toLoadNoMore()
        }
        // This counts rows after the update, so newly added replies are included.
        val size = itemHolder.v<XRecyclerView>(R.id.rv_replay_first)?.dslAdapter?.dataItems?.size?:0
        // After a refresh the more link depends only on replyCount above 3. When appending, it
        // stays visible while shown rows are below replyCount, so 5 rows against a count of 12
        // keep it visible.
        if (refresh) {
            itemHolder.tv(R.id.tv_content_more)?.unGone((info.replyCount?:0)>3)
        }else{
            itemHolder.tv(R.id.tv_content_more)?.unGone(size<(info.replyCount?:0))
        }
        itemHolder.tv(R.id.tv_fold_up)?.unGone(size>3)
    }

}
