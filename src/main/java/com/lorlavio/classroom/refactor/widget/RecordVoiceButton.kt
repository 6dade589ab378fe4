/*
 * Microphone button that drives a four-state recording cycle and renders each state with an icon
 * or Lottie animation, a hint text and a background. Taps on the inner button move DEFAULT through
 * a permission check and a countdown popup to RECORDING, then alternate PAUSE and RESUME. The
 * state listener hears each change made by a tap or a finished countdown, but not changes pushed
 * through the state setter. A recite-mode flag read from XML selects the hint texts and which
 * countdown popup is shown.
 */
package com.lorlavio.classroom.refactor.widget

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ViewFollowReadButtonBinding
import com.lorlavio.classroom.refactor.ui.popup.ReadAlongCountdownPop
import com.lorlavio.classroom.refactor.ui.popup.ReciteCountdownPop
import com.lxj.xpopup.XPopup

class RecordVoiceButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // 状态枚举
    enum class State {
        /**
         * RECORDING and RESUME render identically; DEFAULT and PAUSE share icon and background
         * and, in recite mode, also the same text.
         */
        DEFAULT, RECORDING, PAUSE, RESUME
    }

    /**
     * Inflated straight into this FrameLayout; it is declared before init, so it exists when init
     * calls updateUI.
     */
    private val binding = ViewFollowReadButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Written only by updateUI.
     */
    private var currentState: State = State.DEFAULT
    /**
     * Set once in init from the XML attribute, before the first updateUI, so the default text
     * already matches the mode.
     */
    private var isReciteMode = false

    // 监听器
    private var stateListener: ((State) -> Unit)? = null
    /**
     * A separate (State) overload; taps are handled by the inner llMicrophoneBtn listener, not by
     * this view's own click listener.
     */
    private var onClickListener: ((State) -> Unit)? = null

    /**
     * 设置状态变化监听器
     */
    fun setOnStateChangedListener(listener: (State) -> Unit) {
        stateListener = listener
    }

    /**
     * 设置点击监听器
     */
    fun setOnClickListener(listener: (State) -> Unit) {
        onClickListener = listener
    }

    /**
     * 权限监听器
     */
    interface PermissionListener {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    /**
     * Granted fires just before the countdown popup appears; denied fires with no permission
     * request made here, and the state stays unchanged.
     */
    private var permissionListener: PermissionListener? = null

    /**
     * 设置权限监听器
     */
    fun setPermissionListener(listener: PermissionListener) {
        permissionListener = listener
    }

    init {
        // 处理自定义属性
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RecordVoiceButton, 0, 0
        )
        // 第一个自定义属性：是否为背诵模式
        isReciteMode = typedArray.getBoolean(R.styleable.RecordVoiceButton_isReciteMode, false)
        typedArray.recycle()

        // 初始化UI状态
        updateUI(State.DEFAULT)

        // 按钮点击事件处理
        binding.llMicrophoneBtn.setOnClickListener {
            // Gets the state before the transition, e.g. RECORDING on the tap that pauses.
            onClickListener?.invoke(currentState)
            when (currentState) {
                // DEFAULT stays current until the countdown finishes; nothing changes if
                // permissions are missing.
                State.DEFAULT -> startRecording()
                State.RECORDING -> pauseRecording()
                State.PAUSE -> resumeRecording()
                State.RESUME -> pauseRecording()
            }
        }
    }

    /**
     * 开始录音
     */
    private fun startRecording() {
        checkAndRequestPermissions()
    }

    /**
     * 暂停录音
     */
    private fun pauseRecording() {
        updateUI(State.PAUSE)
        // Reports the new state, here PAUSE.
        stateListener?.invoke(currentState)
    }

    /**
     * 继续录音
     */
    private fun resumeRecording() {
        updateUI(State.RESUME)
        stateListener?.invoke(currentState)
    }

    /**
     * 根据状态设置按钮
     */
    var state: State
        get() = currentState
        set(value) {
            // RECORDING goes through the permission check and countdown and is only applied when
            // the countdown finishes; any other value is shown at once without notifying
            // stateListener.
            when (value) {
                State.RECORDING -> {
                    checkAndRequestPermissions()
                }
                else -> {
                    updateUI(value)
                }
            }
        }

    /**
     * 更新UI状态
     */
    private fun updateUI(state: State) {
        // Stored before the branch, since the when below switches on the stored value.
        currentState = state
        LogUtils.e("currentState=$currentState,isReciteMode=$isReciteMode")
        when (currentState) {
            State.DEFAULT -> {
                binding.ivIcon.visibility = VISIBLE
                binding.ivIcon.setImageResource(R.drawable.ic_microphone)
                binding.tvDesc.text = context.getString(
                    if (isReciteMode)
                        R.string.click_to_recite
                    else
                        R.string.click_to_follow_read
                )
                binding.defaultAnim.visibility = GONE
                binding.llMicrophoneBtn.background = ContextCompat.getDrawable(context,R.drawable.shape_frame_ffffc467_ffff9631)
            }
            State.RECORDING -> {
                binding.ivIcon.visibility = GONE
                binding.defaultAnim.visibility = VISIBLE
                // Sets the animation again before playing it on each entry into the state.
                binding.defaultAnim.setAnimation(R.raw.lottie_follow_start)
                binding.tvDesc.text = context.getString(
                    if (isReciteMode)
                        R.string.click_to_pause
                    else
                        R.string.click_to_pause_follow_read
                )
                binding.defaultAnim.playAnimation()
                binding.llMicrophoneBtn.background = ContextCompat.getDrawable(context,R.drawable.shape_frame_ffff8f57_ffff6a2f)
            }
            State.PAUSE -> {
                binding.ivIcon.visibility = VISIBLE
                binding.ivIcon.setImageResource(R.drawable.ic_microphone)
                binding.tvDesc.text = context.getString(
                    if (isReciteMode)
                        R.string.click_to_recite
                    else
                        R.string.click_to_continue_follow_read
                )
                binding.defaultAnim.visibility = GONE
                binding.llMicrophoneBtn.background = ContextCompat.getDrawable(context,R.drawable.shape_frame_ffffc467_ffff9631)
            }
            State.RESUME -> {
                binding.ivIcon.visibility = GONE
                binding.defaultAnim.visibility = VISIBLE
                binding.defaultAnim.setAnimation(R.raw.lottie_follow_start)
                binding.tvDesc.text = context.getString(
                    if (isReciteMode)
                        R.string.click_to_pause
                    else
                        R.string.click_to_pause_follow_read
                )
                binding.defaultAnim.playAnimation()
                binding.llMicrophoneBtn.background = ContextCompat.getDrawable(context,R.drawable.shape_frame_ffff8f57_ffff6a2f)
            }
        }
    }

    /**
     * 检查并请求权限
     */
    private fun checkAndRequestPermissions() {
        // Every required permission must already be granted; otherwise only the denied callback
        // runs.
        if(hasPermissions(context)) {
            permissionListener?.onPermissionGranted()
            // 显示倒计时
            showCountdownPop()
        } else {
            permissionListener?.onPermissionDenied()
        }
    }

    /**
     * 显示倒计时弹窗
     */
    private fun showCountdownPop() {
        // 判断是朗读还是背诵的
        if (isReciteMode) {
            val popupView = ReciteCountdownPop(context)
            // Both popups end the same way: switch to RECORDING and notify the state listener.
            popupView.onCountdownViewFinish = {
                updateUI(State.RECORDING)
                stateListener?.invoke(currentState)
            }
            // Outside taps and back presses cannot close the popup, so it ends through its own
            // countdown; it is kept rather than destroyed on dismiss.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false) // 点击外部是否关闭
                .dismissOnBackPressed(false) // 返回键是否关闭
                .isDestroyOnDismiss(false) // 隐藏后是否销毁 Popup
                .hasShadowBg(true)
                .hasNavigationBar(true)
                .shadowBgColor(ContextCompat.getColor(context, R.color.black_80))
                .navigationBarColor(ContextCompat.getColor(context, R.color.black_80))
                .asCustom(popupView)
                .show()
        } else {
            val popupView = ReadAlongCountdownPop(context)
            popupView.onCountdownViewFinish = {
                updateUI(State.RECORDING)
                stateListener?.invoke(currentState)
            }
            // Shown with the same outside-tap and back-press dismissal turned off.
            popupView.showT(isDismissOnTouchOutside = false, isDismissOnBackPressed = false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * 确定应用程序所需的权限
     * @return 权限列表
     */
    private fun getRequiredPermissions(): Array<String> {
        val permissions = mutableListOf<String>()

        // 录音权限
        permissions.add(Manifest.permission.RECORD_AUDIO)

        // 存储权限
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
        }
        return permissions.toTypedArray()
    }

    /**
     * 检查应用程序是否拥有所有必需的权限
     * @param context 上下文
     * @return 如果拥有所有权限则返回 true，否则返回 false
     */
    private fun hasPermissions(context: Context): Boolean {
        // 获取应用程序所需的权限列表
        val requiredPermissions = getRequiredPermissions()
        // 检查每个权限是否已经被授予
        for (permission in requiredPermissions) {
            // 如果有一个权限未被授予，则返回 false
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // The first missing permission ends the check.
                return false
            }
        }
        // 如果所有权限都已被授予，则返回 true
        return true
    }
}
