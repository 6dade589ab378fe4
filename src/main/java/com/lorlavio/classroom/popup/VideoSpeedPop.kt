/*
 * Shows a popup with five playback-speed rows, highlights the row matching currentSeepId, and
 * reports the row the user taps. initView first highlights the starting row. It then wires each
 * row so a tap highlights that row, passes the row's id to selectSpeedListener and dismisses the
 * popup. The five private select helpers follow one rule: the chosen row gets the
 * shape_stroke_ebebeb_white_8 background and the other four get bg_trans_max. As a result, at most
 * one row is ever highlighted. mBinding comes from the base class, and getLayoutId names the
 * layout.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopVideoSpeedBinding
import com.lorlavio.classroom.refactor.core.base.BaseAttachPopupView
import com.lorlavio.classroom.refactor.core.extension.click

/**
 * currentSeepId is read only in initView, and a tap does not update it, so it holds the starting
 * speed id rather than the latest choice.
 */
class VideoSpeedPop(context: Context, var currentSeepId: Int = 3): BaseAttachPopupView<PopVideoSpeedBinding>(context) {

    /**
     * Receives the tapped row's id, from 1 to 5. It is called after the row is highlighted and
     * before dismiss, and the default does nothing.
     */
    var selectSpeedListener: (speedType: Int) -> Unit = {}
    var doAfterShow: () -> Unit = {}
    var beforeShow: () -> Unit = {}
    var onShow: () -> Unit = {}

    override fun initView() {
        // Speed ids: 1 = half, 2 = 0.75, 3 = normal, 4 = 1.25, 5 = double
        when (currentSeepId) {
            1 -> selectHalf()
            2 -> selectSevenFive()
            3 -> selectOne()
            4 -> selectOnePoint()
            5 -> selectTwo()
        }
        // Each click repeats the same order: highlight, report, dismiss. For example, tapping the
        // row with id 2 highlights it, calls selectSpeedListener(2) and closes the popup.
        mBinding.tvHalfSpeed.click {
            selectHalf()
            selectSpeedListener(1)
            dismiss()
        }
        mBinding.tvSevenFiveSpeed.click {
            selectSevenFive()
            selectSpeedListener(2)
            dismiss()
        }
        mBinding.tvOneSpeed.click {
            selectOne()
            selectSpeedListener(3)
            dismiss()
        }
        mBinding.tvOnePointSpeed.click {
            selectOnePoint()
            selectSpeedListener(4)
            dismiss()
        }
        mBinding.tvTwoSpeed.click {
            selectTwo()
            selectSpeedListener(5)
            dismiss()
        }
    }

    /**
     * Each select helper sets all five backgrounds, so the highlight is correct whatever row was
     * highlighted before.
     */
    private fun selectHalf() {
        mBinding.tvHalfSpeed.setBackgroundResource(R.drawable.shape_stroke_ebebeb_white_8)
        mBinding.tvSevenFiveSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvOneSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvOnePointSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvTwoSpeed.setBackgroundResource(R.drawable.bg_trans_max)
    }
    private fun selectSevenFive() {
        mBinding.tvHalfSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvSevenFiveSpeed.setBackgroundResource(R.drawable.shape_stroke_ebebeb_white_8)
        mBinding.tvOneSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvOnePointSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvTwoSpeed.setBackgroundResource(R.drawable.bg_trans_max)
    }
    private fun selectOne() {
        mBinding.tvOneSpeed.setBackgroundResource(R.drawable.shape_stroke_ebebeb_white_8)
        mBinding.tvHalfSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvSevenFiveSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvOnePointSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvTwoSpeed.setBackgroundResource(R.drawable.bg_trans_max)
    }
    private fun selectOnePoint() {
        mBinding.tvOnePointSpeed.setBackgroundResource(R.drawable.shape_stroke_ebebeb_white_8)
        mBinding.tvOneSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvSevenFiveSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvHalfSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvTwoSpeed.setBackgroundResource(R.drawable.bg_trans_max)
    }
    private fun selectTwo() {
        mBinding.tvTwoSpeed.setBackgroundResource(R.drawable.shape_stroke_ebebeb_white_8)
        mBinding.tvOneSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvSevenFiveSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvOnePointSpeed.setBackgroundResource(R.drawable.bg_trans_max)
        mBinding.tvHalfSpeed.setBackgroundResource(R.drawable.bg_trans_max)
    }

    override fun getLayoutId(): Int = R.layout.pop_video_speed
}
