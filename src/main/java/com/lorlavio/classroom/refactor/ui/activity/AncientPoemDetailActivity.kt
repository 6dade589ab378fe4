/*
 * Shows one ancient poem's detail screen and sends the user on to immersive reading or recitation.
 * initData loads the poem by poemId, and the SKU rights, through the view model. applyPoemDetail
 * stores the result in poemDetail and turns on each section that has content. While the screen is
 * started, recitation-score updates from GlobalEventManager also refresh the score badge.
 * bindListener sets up the shared GlobalExoPlayerManager and the click handlers, and togglePlay
 * records which of the two clips is current so the playback listener swaps the right icon.
 * Recitation needs available rights and granted permissions before goToRecite opens the reciting
 * screen.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.elseNull
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.visible
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.databinding.ActivityAncientPoemDetailBinding
import com.lorlavio.classroom.popup.PermissionType
import com.lorlavio.classroom.popup.PermissionsPop
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.entity.AncientPoemDetailBean
import com.lorlavio.classroom.refactor.entity.DictCodeEnum
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.ui.dlsitem.AncientPoemReciteDslItem
import com.lorlavio.classroom.refactor.ui.viewmodel.AncientPoemReciteViewModel
import com.lorlavio.classroom.refactor.utils.GlobalEventManager
import com.lorlavio.classroom.refactor.utils.GlobalExoPlayerManager
import com.lorlavio.classroom.refactor.utils.PoemParser
import com.lorlavio.classroom.refactor.utils.PoemParser.parseOriginText
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ToastCustomer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.launch

class AncientPoemDetailActivity : BaseActivity<ActivityAncientPoemDetailBinding, AncientPoemReciteViewModel>() {

    /**
     * Tells the poem text audio apart from the explanation audio, so updatePlayIcons knows which
     * icon reflects the player state.
     */
    private enum class AudioType(val tag: String) {
        ORIGIN("origin"),
        EXPLAIN("explain")
    }

    /**
     * Null until togglePlay first starts a clip; while it is null, updatePlayIcons resets both
     * icons to play.
     */
    private var currentAudioType: AudioType? = null
    /**
     * Set by applyPoemDetail and null until the detail LiveData emits, so click handlers that need
     * it do nothing or read nulls before then.
     */
    internal var poemDetail: AncientPoemDetailBean? = null
    /**
     * An event is applied only if its timestamp is later than this value; each detail load resets
     * it to the current time.
     */
    internal var lastReciteUpdateTimestampMs: Long = 0L

    /**
     * Mirrors shared-player state onto the play icons; it is added in bindListener and onResume,
     * and removed before jumping away and in onDestroy.
     */
    private val originPlayListener = object : GlobalExoPlayerManager.PlaybackListener {
        override fun onPlay() {
            updatePlayIcons(true)
        }

        override fun onPause() {
            updatePlayIcons(false)
        }

        override fun onEnded() {
            updatePlayIcons(false)
        }
    }

    /**
     * Matched in onRequestPermissionsResult to recognise this screen's permission request.
     */
    private val permissionsRequestCode = 273
    /**
     * Built on first use; its two callbacks either finish the screen or retry the permission
     * check. onRequestPermissionsResult shows it after a denial and dismisses it after a grant.
     */
    private val requestPermissionPop: BasePopupView by lazy {
        XPopup.Builder(this).asCustom(
            PermissionsPop(
                this,
                PermissionType.REQUEST_RECORD_AUDIO,
                { finish() },
                { checkRecordAudioPermissions() }
            )
        )
    }

    /**
     * Read from the launch intent on every access, falling back to 29 when the intent carries no
     * id.
     */
    internal val poemId: Int
        get() = intent.getId() ?: 29

    override fun getLayoutId() = R.layout.activity_ancient_poem_detail

    override fun isImmerse() = true

    override fun isTransparentNavigationBar(): Boolean = true

    override fun initData() {
        // Collection restarts each time the screen reaches STARTED and stops below it, so score
        // events are handled only while the screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                GlobalEventManager.ancientPoemReciteResultUpdate.collect { update ->
                    if (update == null) return@collect
                    if (update.id != poemId) return@collect
                    if (poemDetail?.totalScore == update.score) return@collect
                    if (update.timestampMs <= lastReciteUpdateTimestampMs) return@collect
                    lastReciteUpdateTimestampMs = update.timestampMs
                    mBinding.tvScore.text = update.score.toString()
                    mBinding.clScore.makeVisible()
                    // Re-registers the badge click; the poem id comes from the loaded detail, or
                    // from the event's id when no detail has loaded yet.
                    mBinding.clScore.click {
                        val bundle = Bundle()
                        bundle.putId(poemDetail?.ancientPoemId ?: update.id)
                        jump(AncientPoemReciteResultActivity::class.java, bundle)
                    }
                }
            }
        }
        val detailLiveData = mViewModel.getAncientPoemDetail(poemId)
        detailLiveData.observe(this) {
            applyPoemDetail(it)
            // Stamped after the detail is applied, so score events stamped before this load cannot
            // overwrite the freshly loaded score.
            lastReciteUpdateTimestampMs = System.currentTimeMillis()
        }
        val skuRightsLiveData = mViewModel.querySkuUserRights(DictCodeEnum.recitationOfAncientPoems)
        // A null rights value leaves the VIP tag unchanged. Otherwise the tag shows only for a SKU
        // function that has a matching VipRightsUiStyle, and is hidden in every other case.
        skuRightsLiveData.observe(this) { skuRights ->
            mBinding.tvVipTag.apply {
                if (skuRights != null) {
                    val skuVipStyle = VipRightsUiStyle.fromAvailable(skuRights.funcSkuData)
                    if (skuRights.isSkuFunction() && skuVipStyle != null) {
                        setBackgroundResource(skuVipStyle.flagBg)
                        setTextColor(context.getColor(skuVipStyle.textColor))
                        text = skuRights.funcSkuData?.displayName
                        visible()
                    } else {
                        gone()
                    }
                }
            }
        }
    }

    private fun applyPoemDetail(detail: AncientPoemDetailBean) {
        poemDetail = detail
        // The background image loads only for a non-empty URL; a null or empty one keeps the
        // layout's default.
        detail.backgroundUrl?.takeIf { it.isNotEmpty() }?.let {
            ImageLoader.load(this, it, mBinding.ivContentBg)
        }
        mBinding.tvPoemName.text = detail.title ?: getString(R.string.ancient_poem_recite)
        // With a score, the badge is shown and opens the result screen for the loaded poem's id;
        // with no score, elseNull hides the badge.
        detail.totalScore?.let {
            mBinding.tvScore.text = it.toString()
            mBinding.clScore.makeVisible()
            mBinding.clScore.click {
                poemDetail?.ancientPoemId?.let {
                    val bundle = Bundle()
                    bundle.putId(it)
                    jump(AncientPoemReciteResultActivity::class.java, bundle)
                }
            }
        }.elseNull { mBinding.clScore.makeGone() }

        // 沉浸朗读：originalAudioMedia 与 materialOriginUrl 均存在才显示
        if (detail.originalAudioMedia?.materialOriginUrl != null) {
            // The section is only ever made visible here, so a later load without audio does not
            // hide it again.
            mBinding.clImmerseRead.makeVisible()
        }

        // parseOriginText invokes this block with the poem split into display lines, and those
        // lines replace every item in the list.
        detail.parseOriginText { textList ->
            val maxTextCountInOneLine =
                PoemParser.calculateWordSecondLine(textList, resources)
            val adapter = mBinding.rvContent
            // Clearing and refreshing before the new data is set keeps lines from an earlier load
            // out of the list.
            adapter.dslAdapter.clearItems()
            adapter.dslAdapter.updateAllDataItem(
                FilterParams(null, false, false, false, false, false, null, null, 0L, 300L)
            )
            adapter.dslAdapter.updateData {
                // With pageIndex 1 this is 0, and with pageSize Int.MAX_VALUE the whole list fits
                // in one page.
                updatePage = (adapter.pageIndex - 1) * Int.MAX_VALUE
                pageSize = Int.MAX_VALUE
                updateDataList = textList
                // Each line reuses an old item of the same class, or creates a new
                // AncientPoemReciteDslItem, tagged DEFAULT.
                updateOrCreateItem = { oldItem, data, index ->
                    updateOrCreateItemByClass(AncientPoemReciteDslItem::class.java, oldItem) {
                        itemTag = "DEFAULT"
                        gravity = maxTextCountInOneLine
                    }
                }
            }
            // For example, 8 lines gives 8 < Int.MAX_VALUE, so noLoadMore is true and the adapter
            // shows the no-more state.
            adapter.noLoadMore =
                textList.size < Int.MAX_VALUE// true 则不允许加载更多
            if (adapter.noLoadMore) {
                adapter.dslAdapter.toLoadNoMore()
            } else {
                adapter.dslAdapter.toLoadMoreEnd()
            }

            // Returns the list to the first line after each reload.
            adapter.scrollToPosition(0)

        }

        // 现代白话文解释
        detail.interpretation?.takeIf { it.isNotEmpty() }?.let {
            mBinding.tvTranslate.text = it
            mBinding.llTranslate.makeVisible()
        }

        // 鉴赏
        detail.appreciation?.takeIf { it.isNotEmpty() }?.let {
            mBinding.tvAppreciation.text = it
            mBinding.llAppreciation.makeVisible()
        }

        // 有音频地址时才显示对应的播放入口
        if (detail.originalAudioMedia?.materialOriginUrl?.isNotEmpty() == true) {
            // Like the other sections, these entries are only ever made visible. A whitespace-only
            // URL still shows the entry, but togglePlay rejects it with a toast.
            mBinding.llOriginArticle.makeVisible()
        }
        if (detail.explanationAudioMedia?.materialOriginUrl?.isNotEmpty() == true) {
            mBinding.llExplain.makeVisible()
        }
    }

    override fun bindListener() {
        // Stops the shared player from pausing on this screen's lifecycle events; onDestroy
        // restores both flags to true.
        GlobalExoPlayerManager.pauseOnLifecycle = false
        GlobalExoPlayerManager.pauseOnStop = false
        GlobalExoPlayerManager.init(lifecycle)
        GlobalExoPlayerManager.addListener(originPlayListener)

        mBinding.ivBack.click { onBackPressed() }
        // 沉浸朗读
        mBinding.clImmerseRead.click {
            // Pauses playback and detaches the listener before leaving, so later playback does not
            // change this screen's icons until onResume re-attaches it.
            poemDetail?.let {
                GlobalExoPlayerManager.pause()
                GlobalExoPlayerManager.removeListener(originPlayListener)
                val bundle = Bundle()
                bundle.putBean(it)
                jump(AncientPoemImmerseReadActivity::class.java, bundle)
            }
        }
        // 原文音频播放
        mBinding.llOriginArticle.click {
            togglePlay(
                AudioType.ORIGIN,
                poemDetail?.originalAudioMedia?.materialOriginUrl
            )
        }

        mBinding.tvGoToRecite.click {
            // Recitation needs the original audio, the verification text and the caption; if any
            // one is missing, a toast is shown and nothing else happens.
            if (poemDetail?.originalAudioMedia == null ||
                poemDetail?.verifyText.isNullOrEmpty() ||
                poemDetail?.originalAudioMedia?.materialCaption.isNullOrEmpty()
            ) {
                toast("未配置字幕")
                return@click
            }
            val skuRightsLiveData =
                mViewModel.querySkuUserRights(DictCodeEnum.recitationOfAncientPoems)
            // Rights are queried again on each tap. Available rights lead to the permission check;
            // otherwise the VIP purchase popup opens with the user's VIP data.
            skuRightsLiveData.observe(this) { skuRights ->
                if (skuRights.checkAvailable()) {
                    checkRecordAudioPermissions()
                } else {
                    showConfirmBuyPopup(
                        this,
                        BuyType.VIP,
                        skuRights.userVipData
                    )
                }
            }
        }

        // 白话文解释音频播放
        mBinding.llExplain.click {
            togglePlay(
                AudioType.EXPLAIN,
                poemDetail?.explanationAudioMedia?.materialOriginUrl
            )
        }
    }

    /**
     * Reached only once every required permission is held; it does nothing while no detail has
     * loaded.
     */
    private fun goToRecite() {
        poemDetail?.let {
            GlobalExoPlayerManager.pause()
            GlobalExoPlayerManager.removeListener(originPlayListener)
            val bundle = Bundle()
            bundle.putBean(it)
            jump(AncientPoemRecitingActivity::class.java, bundle)
        }
    }

    /**
     * Either requests the missing permissions, whose answer arrives in onRequestPermissionsResult,
     * or goes straight to recitation. The popup's retry callback also calls this method.
     */
    internal fun checkRecordAudioPermissions() {
        if (!hasPermissions(this)) {
            requestPermissions(getRequiredPermissions(), permissionsRequestCode)
        } else {
            goToRecite()
        }
    }

    /**
     * On a device with SDK_INT 33 the list is RECORD_AUDIO plus READ_MEDIA_AUDIO; on SDK_INT 31 it
     * is RECORD_AUDIO plus READ_EXTERNAL_STORAGE.
     */
    private fun getRequiredPermissions(): Array<String> {
        val permissions = mutableListOf(Manifest.permission.RECORD_AUDIO)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            // Android 12 及以下兼容方案
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            // Android 13+（API 33/TIRAMISU 及以上）
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
        }
        return permissions.toTypedArray()
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Re-checks the actual grant state instead of reading grantResults, so this passes only if
        // every required permission is held. Any other outcome, including a different request
        // code, shows the popup and a toast.
        if (requestCode == permissionsRequestCode && hasPermissions(this)) {
            requestPermissionPop.dismiss()
            goToRecite()
        } else {
            requestPermissionPop.show()

            ToastCustomer.show(getString(R.string.record_permission_denied))
        }
    }

    private fun hasPermissions(context: Context): Boolean {
        // The check covers both entries, so a single missing permission makes the result false.
        return getRequiredPermissions().all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * A null or blank URL shows a toast and leaves the player and currentAudioType unchanged.
     */
    private fun togglePlay(type: AudioType, url: String?) {
        if (url.isNullOrBlank()) {
            ToastCustomer.show("暂时无法播放，请稍后再试！")
            return
        }

        // Tapping the clip that is already playing pauses it. Tapping the other clip, or the same
        // clip while it is paused, makes it current and passes its URL to play.
        if (currentAudioType == type && GlobalExoPlayerManager.isPlaying()) {
            // 如果点击的是同一个且正在播放，则暂停它
            GlobalExoPlayerManager.pause()
        } else {
            // 播放新的音频

            currentAudioType = type
            GlobalExoPlayerManager.play(url)
        }
    }

    /**
     * Only the current clip's icon reflects isPlaying; the other icon is reset to play, because
     * one shared player serves both clips.
     */
    private fun updatePlayIcons(isPlaying: Boolean) {
        when (currentAudioType) {
            AudioType.ORIGIN -> {
                mBinding.ivOriginPlay.setImageResource(
                    if (isPlaying) R.drawable.ic_pause_mini else R.drawable.ic_play_mini
                )
                mBinding.ivExplainPlay.setImageResource(R.drawable.ic_play_mini)
            }

            AudioType.EXPLAIN -> {
                mBinding.ivExplainPlay.setImageResource(
                    if (isPlaying) R.drawable.ic_pause_mini else R.drawable.ic_play_mini
                )
                mBinding.ivOriginPlay.setImageResource(R.drawable.ic_play_mini)
            }

            null -> {
                mBinding.ivOriginPlay.setImageResource(R.drawable.ic_play_mini)
                mBinding.ivExplainPlay.setImageResource(R.drawable.ic_play_mini)
            }
        }
    }

    /**
     * Re-attaches the listener that was removed before jumping to the immerse-read or reciting
     * screen.
     */
    override fun onResume() {
        super.onResume()
        GlobalExoPlayerManager.addListener(originPlayListener)
    }

    /**
     * Detaches the listener and restores the pause-on-lifecycle behaviour that bindListener turned
     * off.
     */
    override fun onDestroy() {
        GlobalExoPlayerManager.removeListener(originPlayListener)
        GlobalExoPlayerManager.pauseOnLifecycle = true
        GlobalExoPlayerManager.pauseOnStop = true
        super.onDestroy()
    }
}
