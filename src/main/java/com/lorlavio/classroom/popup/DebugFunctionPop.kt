/*
 * Offers a debug bottom sheet that shows the API address, highlights the current environment and
 * routes each button to a callback set by the caller. showDebugFunctionPop builds the popup, runs
 * the caller's block on it so listeners can be assigned, then shows it. initView reads the stored
 * environment from SharedPreferences into currentEnv and colours the four environment buttons. It
 * then wires the clicks: environment buttons ask for confirmation and ignore the active one, and
 * the other buttons call their listener and dismiss.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.app.AlertDialog
import android.widget.TextView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopDebugFunctionBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click

/**
 * 调试功能弹窗
 * @param context 上下文
 */
fun showDebugFunctionPop(
    context: Context,
    apiAddress: String,
    popup: (DebugFunctionPop.() -> Unit),
) {
    DebugFunctionPop(
        context,
        apiAddress,
    )
        .apply {
            // Runs with the popup as receiver, so the listener fields must be set here, before the
            // popup is shown.
            popup.invoke(this)
        }.showT(false, false, true, false, false, 800)
}

class DebugFunctionPop(
    context: Context,
    var apiAddress: String,
) :
    BaseBottomPopupView<PopDebugFunctionBinding>(context) {
    /**
     * Each listener defaults to an empty lambda. If one is never set, its button only dismisses or
     * shows the dialog.
     */
    var changeDevListener: () -> Unit = {}
    var changeDebugListener: () -> Unit = {}
    var changePreListener: () -> Unit = {}
    var changeProfileListener: () -> Unit = {}
    var apiLogListener: () -> Unit = {}
    var jssdkTestListener: () -> Unit = {}
    var answerPageListener: () -> Unit = {}
    var sdkWebViewListener: () -> Unit = {}
    var pointReadWebAppListener: () -> Unit = {}

    /**
     * Holds DEV, DEBUG, PRE or PROFILE once initView has run, and is empty before that.
     */
    private var currentEnv = ""

    override fun initView() {
        mBinding.tvAddress.text = apiAddress

        // 获取当前环境并设置按钮状态
        currentEnv = getCurrentEnvName(context)
        // Must come after currentEnv is read, because the highlighting compares each button's key
        // with it.
        updateButtonStates()

        mBinding.tvDev.click {
            handleEnvironmentSelection("DEV", "开发环境") {
                changeDevListener.invoke()
            }
        }
        mBinding.tvDebug.click {
            handleEnvironmentSelection("DEBUG", "测试环境") {
                changeDebugListener.invoke()
            }
        }
        mBinding.tvPre.click {
            handleEnvironmentSelection("PRE", "预发布环境") {
                changePreListener.invoke()
            }
        }
        mBinding.tvProfile.click {
            handleEnvironmentSelection("PROFILE", "生产环境") {
                changeProfileListener.invoke()
            }
        }
        mBinding.tvApiLog.click {
            apiLogListener.invoke()
            dismiss()
        }
        mBinding.tvAnswerPage.click {
            answerPageListener.invoke()
            dismiss()
        }
        mBinding.tvJssdkTest.click {
            jssdkTestListener.invoke()
            dismiss()
        }
        // Looked up by id with a safe call, so no click is attached when the layout has no such
        // view.
        mBinding.root.findViewById<TextView>(R.id.tv_sdk_webview)?.click {
            sdkWebViewListener.invoke()
            dismiss()
        }
        mBinding.root.findViewById<TextView>(R.id.tv_point_read_webapp)?.click {
            pointReadWebAppListener.invoke()
            dismiss()
        }

    }

    /**
     * 处理环境选择，显示确认对话框
     */
    private fun handleEnvironmentSelection(
        envKey: String,
        envName: String,
        onConfirm: () -> Unit
    ) {
        // Tapping the active environment does nothing. currentEnv is not changed here even after
        // confirming, because the confirm only calls onConfirm.
        if (currentEnv == envKey) {
            // 如果当前已经是该环境，不需要切换
            return
        }

        val currentEnvName = getEnvDisplayName(currentEnv)
        // Cancel closes the dialog without a callback and leaves the popup open.
        AlertDialog.Builder(context)
            .setTitle("切换环境")
            .setMessage("确定从 $currentEnvName 切换到 $envName？\n应用将自动重启并清除用户数据。")
            .setPositiveButton("确定") { _, _ ->
                onConfirm()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 更新按钮状态，高亮显示当前环境
     */
    private fun updateButtonStates() {
        val buttons = listOf(
            mBinding.tvDev to "DEV",
            mBinding.tvDebug to "DEBUG",
            mBinding.tvPre to "PRE",
            mBinding.tvProfile to "PROFILE"
        )

        // The button whose key equals currentEnv gets shape_bg_3c95ff_8 and white text. Every
        // other button gets the stroked shape and color_d9000000.
        buttons.forEach { (button, envName) ->
            val isCurrentEnv = currentEnv == envName
            val bgResId = if (isCurrentEnv) {
                R.drawable.shape_bg_3c95ff_8
            } else {
                R.drawable.shape_stroke_ebebeb_fff7f7f7_8
            }
            val textColor = if (isCurrentEnv) {
                android.R.color.white
            } else {
                R.color.color_d9000000
            }

            button.setBackgroundResource(bgResId)
            // Resources.getColor with a theme argument needs API 23 or later, and null means no
            // theme is applied.
            button.setTextColor(context.resources.getColor(textColor, null))
        }
    }

    /**
     * 获取当前环境名称
     */
    private fun getCurrentEnvName(context: Context): String {
        val prefs = context.getSharedPreferences("env_prefs", Context.MODE_PRIVATE)
        // Maps the stored value to a button key. A missing value defaults to stagingTestRelease
        // and so to DEBUG, and any unknown value also gives DEBUG. For example, preRelease gives
        // PRE.
        return when (prefs.getString("env", "stagingTestRelease")) {
            "debug" -> "DEV"
            "stagingTestRelease" -> "DEBUG"
            "preRelease" -> "PRE"
            "release" -> "PROFILE"
            else -> "DEBUG"
        }
    }

    /**
     * 获取环境的显示名称
     */
    private fun getEnvDisplayName(envKey: String): String {
        // Any key outside the four known ones, including an empty currentEnv, falls back to the
        // unknown-environment label.
        return when (envKey) {
            "DEV" -> "开发环境"
            "DEBUG" -> "测试环境"
            "PRE" -> "预发布环境"
            "PROFILE" -> "生产环境"
            else -> "未知环境"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_debug_function
    }
}
