/*
 * Runs second-by-second countdowns on the main thread in two independent ways. start ties a
 * Handler loop to a LifecycleFragment created for the given activity or fragment. Each run of that
 * loop checks that the fragment is still attached, so stop, which detaches fragments tagged
 * "LifecycleFragment", ends the loop at its next run. countDownTime drives one shared
 * CountDownTimer instead, and destroyTimer cancels it only once the activity is destroyed.
 */
package com.lorlavio.classroom.refactor.core.utils

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorlavio.classroom.refactor.lifecycle.LifecycleFragment
import com.lorlavio.classroom.refactor.listener.OnCountDownListener

/**
 * 倒计时
 */
object CountDownHelper {
    /**
     * Holds only the timer from the latest countDownTime call; a new call overwrites this
     * reference without cancelling the earlier timer.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * 开始
     */
    fun start(context: AppCompatActivity?, time: Long,listener: OnCountDownListener?,killOther: Boolean = true) {
        if(context != null){
            // With killOther, fragments from earlier start calls on the same host are detached
            // first, so their loops end at their next check.
            if(killOther)
                stop(context)
            startRunnable(LifecycleFragment.newInstance(context), time, listener)
        }
    }

    fun start(fragment: Fragment?, time: Long,listener: OnCountDownListener?,killOther: Boolean = true) {
        if(fragment != null){
            if(killOther)
                stop(fragment)
            startRunnable(LifecycleFragment.newInstance(fragment), time, listener)
        }
    }

    /**
     * 开始计时
     */
    private fun startRunnable(fragment: Fragment, time: Long,onCountDownListener: OnCountDownListener?) {
        // A single-element array lets the Runnable decrement the remaining count in place.
        val ls = longArrayOf(time)
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                if (fragment.activity != null && fragment.isAdded) {
                    // Post-decrement: with time 3 the immediate first run reports 3, then 2 and 1
                    // a second apart, and the fourth run calls onFinish; time therefore counts
                    // seconds, not milliseconds.
                    val current = ls[0]--
                    if (current > 0) {
                        onCountDownListener?.onTick(current)
                        handler.postDelayed(this, 1000)
                    } else {
                        onCountDownListener?.onFinish()
                        handler.removeCallbacks(this)
                    }
                } else {
                    // A detached fragment or a missing activity stops the loop without calling
                    // onFinish.
                    handler.removeCallbacks(this)
                    handler.removeCallbacksAndMessages(null)
                }
            }
        })
    }

    /**
     * 停止
     */
    fun stop(context: AppCompatActivity?) {
        if (context != null)
            detachFragment(context.supportFragmentManager)
    }

    /**
     * 停止
     */
    fun stop(context: Fragment?) {
        if (context != null)
            detachFragment(context.childFragmentManager)
    }

    /**
     * 移除Fragment
     */
    private fun detachFragment(fragmentManager: FragmentManager?) {
        if (fragmentManager != null) {
            kotlin.runCatching {
                for (fragment in fragmentManager.fragments) {
                    // Detaches rather than removes, and commitAllowingStateLoss avoids throwing
                    // after state is saved; runCatching swallows any other failure.
                    if (fragment is LifecycleFragment && TextUtils.equals(fragment.tag,"LifecycleFragment"))
                        fragmentManager.beginTransaction().detach(fragment).commitAllowingStateLoss()
                }
            }
        }
    }

    fun destroyTimer(context: AppCompatActivity){
        // Cancels only when the activity already reports isDestroyed; a call made earlier, e.g.
        // from onPause, leaves the timer running.
        if (context.isDestroyed){
            countDownTimer?.cancel()
        }
    }

    fun countDownTime(totalTimeInMillis: Long, updateTimeBlock: (Long) -> Unit, finishTimeBlock: () -> Unit) {
        // The interval is fixed at 1000 ms, and updateTimeBlock receives the remaining
        // milliseconds, not seconds.
        countDownTimer = object : CountDownTimer(totalTimeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateTimeBlock(millisUntilFinished)
            }
            override fun onFinish() {
                finishTimeBlock()
            }
        }
        countDownTimer?.start()
    }

}
