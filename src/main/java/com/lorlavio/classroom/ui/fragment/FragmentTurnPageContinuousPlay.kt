/*
 * Shows the chapters from its navigation arguments as pages of a ViewPager, opening at the
 * requested index, and keeps the shared play button in step with the player. Playback callbacks
 * reach onStateChanged once initView registers this fragment with PlaybackStateListener, and
 * onDestroy removes the registration. Two bus events drive the rest: a page-end event carries the
 * page index to move to, and a chapter-end event is handled like a player ENDED state.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.TurnPageContinuousPagerAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.databinding.FragmentContinuousPlayBinding
import com.lorlavio.classroom.utils.PlayButtonStateListener
import com.lorlavio.classroom.utils.PlaybackStateListener
import com.lorlavio.classroom.utils.PlayerState
import com.lorlavio.classroom.utils.PlayerStateListener
import com.lorlavio.classroom.utils.ServiceManager
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 翻页连播：click-read's "连播" pages (one [FragmentPointReadContinuousItemPlay] each), turned on
 * when a page's hotspots have all played ("page_play_end"), with the shared play/pause button.
 */
class FragmentTurnPageContinuousPlay : BaseFragment<FragmentContinuousPlayBinding>(), PlayerStateListener {

    /**
     * navArgs resolves lazily, so the arguments are first read here in initView.
     */
    private val args: FragmentTurnPageContinuousPlayArgs by navArgs()
    private var playerState = PlayerState.IDLE

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentContinuousPlayBinding =
        FragmentContinuousPlayBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // The pages play their hotspots through the player service (ContinuousPlayCropImagePopup).
        ServiceManager.init(requireContext())
        // A null argument or a null list gives an empty list, and null entries are dropped, so a
        // list of [a, null, b] becomes two pages.
        val chapters = args.chapterParamData?.chapterDataList?.filterNotNull().orEmpty()
        binding.viewPager.adapter = TurnPageContinuousPagerAdapter(requireContext(), childFragmentManager).apply {
            submitList(chapters)
        }
        // The start index falls back to 0 when absent and is raised to 0 when negative, so -1
        // opens the first page. Passing false jumps there without animation.
        binding.viewPager.setCurrentItem(args.chapterParamData?.index?.coerceAtLeast(0) ?: 0, false)
        ClickUtils.applyGlobalDebouncing(binding.llExit) { findNavController().popBackStack() }
        // Passes the last state seen by onStateChanged, which stays IDLE until the first callback
        // arrives.
        binding.slPointReadPlay.setOnClickListener { PlayButtonStateListener.onPlayButtonClicked(playerState) }
        PlaybackStateListener.registerListener(this)
    }

    override fun initObserver() {
        super.initObserver()
        // observe(this) ties both observers to this fragment's lifecycle, so they stop when it is
        // destroyed without being removed by hand.
        LiveEventBus.get(Constants.PAGE_PLAY_END, Int::class.java).observe(this) { binding.viewPager.currentItem = it }
        // The event's string payload is ignored; only its arrival matters.
        LiveEventBus.get(Constants.CHAPTER_PLAY_END, String::class.java).observe(this) { onStateChanged(PlayerState.ENDED) }
    }

    override fun onStateChanged(state: PlayerState) {
        playerState = state
        // Only PLAYING shows the pause icon and label; IDLE, ENDED and every other state show the
        // play ones.
        val playing = state == PlayerState.PLAYING
        binding.icPointReadPlay.setImageResource(if (playing) R.drawable.ic_point_read_pause else R.drawable.ic_point_read_play)
        binding.tvPointReadPlay.text = if (playing) "点击暂停" else "点击播放"
    }

    override fun onDestroy() {
        PlaybackStateListener.unregisterListener(this)
        super.onDestroy()
    }
}
