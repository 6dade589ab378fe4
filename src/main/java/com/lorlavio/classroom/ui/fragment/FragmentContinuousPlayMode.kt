/*
 * Shows a chapter's pages in a swipeable pager and drives continuous playback through LiveEventBus
 * channels instead of direct calls. The navigation arguments supply the chapter list, which
 * loadData hands to the pager adapter created in initView. Tapping the play control posts a
 * requested state on "point_read_play_button". The actual player state arrives on
 * "point_read_player_state", where the observer stores it and redraws the icon and label. Swiping
 * to a page posts that chapter's id on "switch_continuous_play_mode".
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.PointReadImagePagerAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentContinuousPlayModeLayoutBinding
import com.lorlavio.classroom.utils.PlayerState
import com.lorlavio.classroom.viewmodel.PointReadViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 点读模式连续播放fragment
 */
class FragmentContinuousPlayMode :
    BaseFragment<FragmentContinuousPlayModeLayoutBinding>() {
    private val pointReadViewModel: PointReadViewModel by viewModels()
    private val continuousPlayModeArgs: FragmentContinuousPlayModeArgs by navArgs()
    /**
     * Created in initView; loadData reaches it through a null-checked call, so if it has not been
     * created yet no pages are submitted.
     */
    private var imagePagerAdapter: PointReadImagePagerAdapter? = null
    /**
     * Starts as ENDED, so the first tap shows the pause icon and requests READY. Only the observer
     * changes this value; the click handler relies on the reported state coming back on the bus.
     */
    private var playerState = PlayerState.ENDED

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentContinuousPlayModeLayoutBinding {
      return  FragmentContinuousPlayModeLayoutBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(true)
        // titleBar offsets the title layout by the status bar height, so it is not drawn under the
        // transparent status bar.
        bar.titleBar(binding.clContinuousPlayTitle)
        bar.statusBarColor(R.color.transparent)
        bar.init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding
        imagePagerAdapter = PointReadImagePagerAdapter(childFragmentManager)
        binding.viewPager.adapter = imagePagerAdapter
        binding.viewPager.addOnPageChangeListener(onPageChangeListener())
        // 绑定退出按钮
        ClickUtils.applyGlobalDebouncing(binding.llExit) {
            findNavController().popBackStack()
        }
        binding.slPointReadPlay.setOnClickListener {
            LogUtils.e("slPointReadPlay  playerState=$playerState")
            // READY is treated as playing: a tap shows the play icon with "tap to play" and asks
            // for ENDED. ENDED does the reverse and asks for READY. Any other state ignores the
            // tap.
            when (playerState) {
                PlayerState.READY -> {
                    this@FragmentContinuousPlayMode.binding.icPointReadPlay.setImageResource(R.drawable.ic_point_read_play)
                    this@FragmentContinuousPlayMode.binding.tvPointReadPlay.text = "点击播放"
                    LiveEventBus.get<Any>("point_read_play_button").post(PlayerState.ENDED)
                }
                PlayerState.ENDED -> {
                    this@FragmentContinuousPlayMode.binding.icPointReadPlay.setImageResource(R.drawable.ic_point_read_pause)
                    this@FragmentContinuousPlayMode.binding.tvPointReadPlay.text = "点击暂停"
                    LiveEventBus.get<Any>("point_read_play_button").post(PlayerState.READY)
                }
                else -> {
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // The chapters become the pager's pages; a null list leaves the pager empty.
        continuousPlayModeArgs.chapterParamData?.chapterDataList?.let {
            imagePagerAdapter?.submitList(it.filterNotNull())
        }
        LogUtils.e("${continuousPlayModeArgs.chapterParamData?.chapterDataList}  ${continuousPlayModeArgs.chapterParamData?.index}")
    }

    override fun initObserver() {
        super.initObserver()
        LiveEventBus.get(
            "point_read_player_state",
            PlayerState::class.java
        ).observe(this, { playerState ->
            LogUtils.e("playerState=$playerState")
            // A null event would throw here; the stored value decides what the next tap requests.
            this.playerState = playerState!!
            when (playerState) {
                PlayerState.READY -> {
                    binding.icPointReadPlay.setImageResource(R.drawable.ic_point_read_pause)
                    binding.tvPointReadPlay.text = "点击暂停"
                }
                PlayerState.ENDED -> {
                    binding.icPointReadPlay.setImageResource(R.drawable.ic_point_read_play)
                    binding.tvPointReadPlay.text = "点击播放"
                }
                else -> {
                }
            }

        })
    }


    private fun onPageChangeListener(): ViewPager.OnPageChangeListener {
        return object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The page position indexes the chapter list from the arguments. For example,
                // selecting page 2 posts the id of chapterDataList[2], or null when the list is
                // absent.
                LiveEventBus.get<Any>("switch_continuous_play_mode")
                    .post(continuousPlayModeArgs.chapterParamData?.chapterDataList?.get(position)?.id)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        }
    }
}
