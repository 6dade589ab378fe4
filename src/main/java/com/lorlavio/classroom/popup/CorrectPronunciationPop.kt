/*
 * Shows a bottom sheet that lists read-aloud answers for a chapter's hotspots, with an average
 * score and replay of each row's recorded audio. beforeShow asks the view model for the chapter's
 * answers. The LiveData observer registered in onCreate matches those answers to the given
 * hotspots, fills the adapter, and sets the title and score. Tapping a row's audio control marks
 * that row as playing, parses its score JSON for an audio URL and plays it on one shared
 * ExoPlayer. The player's listener resets the row's animation when playback ends or fails, and
 * dismiss stops and releases the player.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.CorrectPronunciationPopAdapter
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.PointReadAnswer
import com.lorlavio.classroom.data.PointReadContinuousHotspot
import com.lorlavio.classroom.databinding.CorrectPronunciationPopBinding
import com.lorlavio.classroom.utils.CorrectPronunciationSuntone
import com.lorlavio.classroom.viewmodel.PointReadViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.lxj.xpopup.core.BottomPopupView
import kotlin.math.ceil

class CorrectPronunciationPop(
    private val mContext: Context,
    private val pointReadViewModel: PointReadViewModel,
    private val chapterId: Int?,
    private val pointReadingHotspots: List<PointReadContinuousHotspot>?,
) : BottomPopupView(mContext) {
    /**
     * Bound in onCreate to the first child of the popup container, so it stays null until then.
     */
    private var binding: CorrectPronunciationPopBinding? = null
    private var exoPlayer: ExoPlayer? = null
    /**
     * Animation view of the most recently tapped row, kept so that playerListener can reset it
     * when that row's audio stops.
     */
    private var animationView: LottieAnimationView? = null

    override fun onCreate() {
        super.onCreate()
        binding = CorrectPronunciationPopBinding.bind(bottomPopupContainer.getChildAt(0))
        // Playback speed comes from ConfigHelper.playerSpeedFactor, and pitch stays at 1.
        exoPlayer = ExoPlayer.Builder(mContext)
            .build().apply {
                /**
                 * 设置播放倍速
                 */

                playbackParameters = PlaybackParameters(ConfigHelper.playerSpeedFactor, 1f)
            }
        exoPlayer?.addListener(playerListener)
        binding?.apply {
            correctPronunciationPopAdapter = CorrectPronunciationPopAdapter(mContext)
            // Only taps on sl_point_audio inside a row reach the child click listener.
            correctPronunciationPopAdapter?.addChildClickViewIds(R.id.sl_point_audio)
            correctPronunciationPopAdapter?.setOnItemChildClickListener(onItemChildClickListener())
            rvCorrectPronunciation.apply {
                layoutManager = LinearLayoutManager(mContext)
                adapter = correctPronunciationPopAdapter
            }
        }
        initObserver()
    }

    private var correctPronunciationPopAdapter: CorrectPronunciationPopAdapter? = null

    private val matchedHotspots = arrayListOf<PointReadAnswer>()
    private fun onItemChildClickListener(): OnItemChildClickListener {
        return object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                when (view.id) {
                    R.id.sl_point_audio -> {
                        // Stored before playback starts, so the ended or error callback resets
                        // this row's animation and not an earlier row's.
                        animationView = view.findViewById(R.id.animation_view)

                        // Clears every row's playStatus, so only the tapped row is marked 1
                        // afterwards. notifyDataSetChanged then redraws all rows.
                        correctPronunciationPopAdapter?.apply {
                            data.forEach {
                                it.playStatus = 0
                            }
                        }
                        val pointReadAnswer = correctPronunciationPopAdapter?.data?.get(position)
                        pointReadAnswer?.playStatus = 1
                        correctPronunciationPopAdapter?.notifyDataSetChanged()
                        val scoreDetails = pointReadAnswer?.scoreDetails
                        // When scoreDetails is empty, the row is still marked as playing but
                        // nothing plays.
                        if (!TextUtils.isEmpty(scoreDetails)) {
                            // scoreDetails holds a JSON evaluator response. Only its audioUrl is
                            // used, and a null URL becomes an empty string.
                            val responseBean = GsonUtils.fromJson(
                                scoreDetails,
                                CorrectPronunciationSuntone.EvaluatorSuntoneResponse::class.java
                            )
                            LogUtils.e("audioUrl=" + responseBean.audioUrl)
                            playSingleAudio(responseBean.audioUrl.orEmpty())
                        }
                    }
                }
            }
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // On end and on error, the animation is set to the halfway point of its 0 to 1
                // progress range as its resting frame.
                Player.STATE_ENDED -> {
                    animationView?.cancelAnimation()
                    animationView?.progress = 0.5f
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            animationView?.cancelAnimation()
            animationView?.progress = 0.5f
        }
    }

    /**
     * 播放单个音频
     */
    private fun playSingleAudio(audioUrl: String) {
        // Pausing and clearing first makes a new tap replace the audio that is playing, instead of
        // queuing after it.
        exoPlayer?.pause()
        exoPlayer?.clearMediaItems()
        val mediaItem = MediaItem.fromUri(Uri.parse(audioUrl))
        exoPlayer?.setMediaItem(mediaItem)
        //准备就绪
        exoPlayer?.prepare()

        // playWhenReady starts playback as soon as prepare has the media ready.
        exoPlayer?.playWhenReady = true
    }

    override fun getImplLayoutId(): Int = R.layout.correct_pronunciation_pop

    override fun getMaxHeight(): Int {
        // Caps the sheet at 75% of screen height, so a 2400 px screen gives 1800 px.
        return (ScreenUtils.getScreenHeight() * 0.75).toInt()
    }

    /**
     * 重置播放器状态
     * 释放播放器
     *
     * @param listener
     */
    private fun resetPlayerState(listener: Player.Listener? = null) {
        exoPlayer?.stop()
        exoPlayer?.clearMediaItems()
        exoPlayer?.playWhenReady = false
        listener?.let {
            exoPlayer?.removeListener(it)
        }
        // A listener is removed only when one is passed. dismiss passes none, so playerListener
        // stays attached until release.
        exoPlayer?.release()
    }

    override fun dismiss() {
        super.dismiss()
        resetPlayerState()
    }

    override fun beforeShow() {
        super.beforeShow()
        // Each show requests the answers again, and the result arrives through the observer in
        // initObserver.
        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {

        pointReadViewModel.getChapterHotspotAnswerList(chapterId)
    }

    private fun initObserver() {
        // The result follows the order of pointReadingHotspots, not the order of the answers. Each
        // hotspot takes the first answer with its id and copies its verifyText into hotspotText.
        // Hotspots that have no answer are left out.
        pointReadViewModel.chapterHotspotAnswerList.observe(this) { pointReadAnswers ->
            matchedHotspots.clear()
            pointReadingHotspots?.forEach continuousTag@{ continuousHotspot ->
                val pointReadAnswer = pointReadAnswers?.firstOrNull { it.hotspotId == continuousHotspot?.pointReadingHotspot?.id }
                pointReadAnswer?.hotspotText = continuousHotspot?.pointReadingHotspot?.verifyText
                pointReadAnswer?.let { matchedHotspots.add(it) }
            }
            // Scores come from every answer with a non-null totalScore, whether matched or not.
            // The average is rounded up, so 80 and 85 average 82.5 and show 83.
            val totalScores =
                pointReadAnswers?.mapNotNull { if (it.totalScore != null) it.totalScore else null }
            binding?.tvTitle?.text = if (totalScores.isNullOrEmpty()) "尚未开始" else "跟读纠音成绩"
            // With no scores the score block is hidden. An empty list would average to NaN, which
            // toInt turns into 0.
            binding?.clAverageScore?.visibility = if (totalScores.isNullOrEmpty()) View.GONE else View.VISIBLE
            val averageScore = totalScores?.average()?.let { ceil(it).toInt() }
            binding?.tvAverageScore?.text = averageScore.toString()
            correctPronunciationPopAdapter?.setList(this.matchedHotspots)
        }
    }
}
