/*
 * Shows a paginated list of posts for one check-in plan, loaded page by page from the view model
 * into a pull-to-refresh recycler list. It also plays audio clips attached to those posts through
 * a single ExoPlayer. Each page response either replaces or extends the list of DynamicDslItem
 * entries, and attaches click, audio, image preview, delete and share callbacks to every item. The
 * fields currentAudioUrl, itemPosition, index and audioIndex record which clip is active. The play
 * callback sets them, and the end-of-playback listener clears them. stopLottieAnimation reads them
 * to reset that clip's playing flag. The player is built in initView, stopped in onStop and
 * released in onDestroy.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.FragmentDynamicBinding
import com.lorlavio.classroom.popup.ImageViewerPopup
import com.lorlavio.classroom.popup.PermissionType
import com.lorlavio.classroom.popup.PermissionsPop
import com.lorlavio.classroom.popup.CommonPop
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.toCroppedBitmapWithHeightLimit
import com.lorlavio.classroom.refactor.core.utils.AppManager
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.ui.activity.DynamicDetailActivity
import com.lorlavio.classroom.refactor.ui.dlsitem.DynamicDslItem
import com.lorlavio.classroom.refactor.ui.popup.DynamicSharePop
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.lorlavio.classroom.utils.PlayerManager
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.ToastCustomer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicFragment : BaseFragment<FragmentDynamicBinding, SignupViewModel>() {

    /**
     * Pairs each visibility mode with an integer value; only one mode is defined.
     */
    enum class DynamicVisibleMode(val value:Int){
        VISIBLEYOURSELF(1)
    }

    companion object {
        /**
         * [clockPlanId] 签到Id
         */
        fun newInstance(clockPlanId: Int): DynamicFragment {
            // newInstance stores the plan id with putId, and the setArguments override below reads
            // it back into clockPlanId.
            val fragment = DynamicFragment()
            fragment.arguments = Bundle().putId(clockPlanId)
            return fragment
        }
    }

    private var player: ExoPlayer? = null
    /**
     * Stays -1 when no arguments are set; it is sent to dynamicPage as a string, so -1 becomes
     * "-1".
     */
    var clockPlanId = -1
    /**
     * An empty string means no clip has been loaded; the play callback compares a tapped URL
     * against this value to choose between resuming the clip and loading a new one.
     */
    var currentAudioUrl = ""

    /**
     * itemPosition is the adapter index of the item whose clip is active. index is the reply
     * index, where -1 means the post's own content. audioIndex is the clip's position among that
     * content's type-3 entries. In every case, -1 means nothing is recorded.
     */
    var itemPosition = -1
    var index = -1
    var audioIndex = -1

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A null bundle gives -1.
        clockPlanId = args?.getId() ?: -1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dynamic
    }

    override fun isRegistered(): Boolean {
        return true
    }

    /**
     * Built only on first use, which is after an image permission is denied; its first action does
     * nothing, and its second opens this app's system details page so the permission can be
     * granted there.
     */
    private val permissionsPop by lazy {
        XPopup.Builder(requireContext())
            .asCustom(
                PermissionsPop(
                    requireContext(),
                    PermissionType.REQUEST_PIC,
                    {},
                    {
                        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", AppUtils.getAppPackageName(), null)
                        intent.data = uri
                        startActivity(intent)
                    }
                )
            )
    }

    override fun initView() {
        player = ExoPlayer.Builder(requireActivity()).build()
        // Sets the message and layout the list shows when it has no items.
        mBinding.refreshDynamic.recyclerView.setStatusItem("暂无动态", 0, R.dimen.dp_100)
    }

    override fun initData() {
        // Opening the fragment always loads page 1.
        fetchData(1)
    }

    override fun bindListener() {
        // If the player is still null, the safe call skips this listener, so it is only attached
        // once initView has built the player.
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    Player.STATE_ENDED -> {
                        // Must run before the fields are reset, because stopLottieAnimation finds
                        // the item to update through itemPosition, index and audioIndex.
                        stopLottieAnimation()
                        currentAudioUrl = ""
                        itemPosition = -1
                        index = -1
                        audioIndex = -1
                    }
                }
            }
        })
        // The page number goes only to the request; the list code below uses the recycler's own
        // pageIndex instead.
        mBinding.refreshDynamic.setOnRefreshListener { _, page ->
            fetchData(page)
        }
    }

    private fun fetchData(page: Int) {
        // Every call creates a new observable and observes it for the fragment's lifetime; the
        // response's data list may be null.
        val dynamicPageObs = mViewModel.dynamicPage(clockPlanId.toString(), page)
        dynamicPageObs.observe(this) { apiResponse ->
            val response = apiResponse?.data
            mBinding.refreshDynamic.run {
                onFinishRefresh()

                if (hasRecyclerView) {
                    recyclerView.run {
                        // A page-1 result clears the old items, so a refresh replaces the list
                        // instead of appending to it.
                        if (pageIndex == 1) {
                            dslAdapter.clearItems()
                            dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
                        }
                        // Converts the page number into the offset of its first item, with 20
                        // items per page; for example, pageIndex 3 gives (3 - 1) * 20 = 40.
                        val requestPage = (pageIndex - 1) * 20
                        dslAdapter.updateData {
                            updatePage = requestPage
                            pageSize = 20
                            updateDataList = response
                            // An existing DynamicDslItem is reused or a new one is created, and
                            // the callbacks are set again each time.
                            updateOrCreateItem = { oldItem, _, _ ->
                                updateOrCreateItemByClass(DynamicDslItem::class.java, oldItem) {
                                    itemClickAction = itemClickAction@{ dynamicInfoBean ->
                                        if (dynamicInfoBean.reviewStatus != 1){
                                            return@itemClickAction
                                        }
                                        val bundle = Bundle()
                                        bundle.putInt("clockPlanId", clockPlanId)
                                        // A null post id is sent as 0.
                                        bundle.putId(dynamicInfoBean.id ?: 0)
                                        this.jump(DynamicDetailActivity::class.java, bundle)
                                    }
                                    // Other audio is paused first. When a play is requested and
                                    // the URL matches currentAudioUrl, the loaded clip is resumed;
                                    // prepare is needed again after onStop's stop. Otherwise the
                                    // new clip is loaded, and stopLottieAnimation clears the old
                                    // clip's flag while the fields still point to it. The fields
                                    // are updated last, so they only describe the new clip after
                                    // that reset.
                                    playListener = { audioUrl, position, replyIndex, itemAudioIndex, isPlaying ->
                                        PlayerManager.pauseAudio()
                                        if(isPlaying){
                                            ServiceManager.exoPlayerService?.pause()
                                            when {
                                                currentAudioUrl == audioUrl -> {
                                                    player?.prepare()
                                                    player?.playWhenReady = true
                                                }

                                                else -> {
                                                    playAudio(audioUrl)
                                                    stopLottieAnimation()
                                                }
                                            }
                                        }else{
                                            player?.playWhenReady = false
                                        }
                                        itemPosition = position
                                        index = replyIndex
                                        audioIndex = itemAudioIndex
                                    }
                                    // Opens the image viewer at the tapped index. The save
                                    // callback's argument is the index of the image to store, and
                                    // saving needs image permissions; if they are denied, the
                                    // settings popup is shown.
                                    previewImageListener = { picList, index ->
                                        XPopup.Builder(requireContext())
                                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                            .hasNavigationBar(false)
                                            .asCustom(
                                                ImageViewerPopup(requireContext(), picList, index) {
                                                    AppManager.checkPermissions(requireActivity(), AppManager.permissionsImage, { success ->
                                                        if (success) {
                                                            BitmapUtils.saveImageToGallery(requireActivity(), picList[it])
                                                        }
                                                    }) { _, _ ->
                                                        permissionsPop.show()
                                                    }
                                                }
                                            ).show()
                                    }
                                    // The delete request runs only after confirmation; a null id
                                    // is sent as 0. Whenever the delete observable emits, a toast
                                    // is shown and this item is removed from the list.
                                    deleteDynamicListener = {bean, _, item ->
                                        val commonPop = CommonPop(requireContext(), "删除后不可恢复，确认要删除该动态吗?", "", "取消", "确定", -1)
                                        commonPop.confirmListener = {
                                            val deleteDynamicObs = mViewModel.deleteDynamic(bean.id ?: 0)
                                            deleteDynamicObs.observe(this@DynamicFragment) {
                                                ToastCustomer.show("删除成功")
                                                mBinding.refreshDynamic.recyclerView.removeItem(item)
                                            }
                                        }
                                        commonPop.showT(false, false, isDestroyOnDismiss = true, moveUpToKeyboard = false)
                                    }
                                    // Makes two requests in a chain: the share data for the post,
                                    // then the poster config for that data's clockPlanId. A null
                                    // result at either step stops the chain, and the attached
                                    // bitmap is cropped within the dimension limits before the
                                    // share popup opens.
                                    shareListener = { appRefactorBitmap, dynamicId ->
                                        val dynamicShareObs = mViewModel.dynamicShare(dynamicId)
                                        dynamicShareObs.observe(this@DynamicFragment) {
                                            it ?: return@observe
                                            val posterConfigObs = mViewModel.posterConfig(it.clockPlanId)
                                            posterConfigObs.observe(this@DynamicFragment) {posterConfigBean ->
                                                posterConfigBean ?: return@observe
                                                val dynamicSharePop = DynamicSharePop(requireContext(), it, posterConfigBean,
                                                    appRefactorBitmap.toCroppedBitmapWithHeightLimit(
                                                        resources.getDimensionPixelSize(R.dimen.dp_100),
                                                        resources.getDimensionPixelSize(R.dimen.dp_150),
                                                        resources.getDimensionPixelSize(R.dimen.dp_16)
                                                    ))
                                                dynamicSharePop.showT(maxHeight = ScreenUtils.getScreenHeight())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A page with fewer than 20 items ends paging, and a null response counts
                        // as 0. For example, 12 items sets noLoadMore to true and shows the
                        // no-more footer.
                        noLoadMore = (response?.size ?: 0) < 20
                        if (noLoadMore) {
                            dslAdapter.toLoadNoMore()
                        } else {
                            dslAdapter.toLoadMoreEnd()
                        }
                        // Returns to the top only after page 1 loads, so loading later pages keeps
                        // the scroll position.
                        if (pageIndex == 1) {
                            scrollToPosition(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered;
     * it runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        // Event 10004 triggers a full refresh of the list.
        if (event.what == 10004) {
            mBinding.refreshDynamic.onRefresh()
        }
    }

    private fun playAudio(audioUrl: String) {
        // The URL is stored before loading, so a later tap on the same URL resumes this clip
        // instead of reloading it.
        currentAudioUrl = audioUrl
        val mediaItem = MediaItem.fromUri(audioUrl)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()
    }

    /**
     * When a clip is playing, it is stopped and its item's flag is reset. The tracking fields are
     * kept, so tapping the same clip again resumes it.
     */
    override fun onPause() {
        super.onPause()
        if (player?.isPlaying == true) {
            player?.playWhenReady = false
            stopLottieAnimation()
        } else {
            player?.pause()
        }
    }

    /**
     * 停止lottie动画
     */
    private fun stopLottieAnimation() {
        // With no recorded position or clip index, there is no item to update.
        if (itemPosition == -1 || audioIndex == -1) {
            return
        }
        // getOrNull and the type check return early if the list has changed since the tap, for
        // example after a refresh cleared it.
        val baseDslItem = mBinding.refreshDynamic.recyclerView.dslAdapter.dataItems.getOrNull(itemPosition) ?: return
        val itemData = baseDslItem.itemData as? DynamicInfoBean ?: return
        when (index) {
            -1 -> {
                // audioIndex counts only the type-3 entries. For example, with contents [type 1,
                // type 3, type 2, type 3] and audioIndex 1, the fourth entry is reset. The payload
                // names which part of the item to rebind.
                itemData.themeTopicsContentList?.filter { it.type == 3 }?.getOrNull(audioIndex)?.isPlaying = false
                baseDslItem.itemDslAdapter?.notifyItemChangedPayload(itemPosition, hashMapOf("audio" to audioIndex))
            }
            else -> {
                // Same lookup, but inside the reply at index, and the payload names that reply.
                itemData.themeTopicsRepliesList?.getOrNull(index)?.themeTopicsContentList?.filter { it.type == 3 }?.getOrNull(audioIndex)?.isPlaying = false
                baseDslItem.itemDslAdapter?.notifyItemChangedPayload(itemPosition, hashMapOf("reply" to index))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping keeps the player instance for reuse, which is why resuming a clip calls prepare
        // again.
        player?.stop()
    }

    override fun onDestroy() {
        // The player is released and set to null before super, so any later safe calls on it do
        // nothing.
        player?.release()
        player = null
        super.onDestroy()
    }
}
