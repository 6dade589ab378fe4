/*
 * Shows a centered confirmation dialog whose title, description and two button labels are chosen
 * by a LogOutPopType, and passes the two button taps to optional caller callbacks. onCreate binds
 * the layout from getImplLayoutId, fills in the texts, then wires both buttons, and each tap also
 * dismisses the dialog.
 */
package com.lorlavio.classroom.popup

import android.content.Context

import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.LogoutPopBinding
import com.lxj.xpopup.core.CenterPopupView

class LogOutPop(
    context: Context,
    private val logOutPopType: LogOutPopType? = LogOutPopType.LOG_OUT,
    private val onLeftButton: (() -> Unit)? = null,
    private val onRightButton: (() -> Unit)? = null
) : CenterPopupView(context) {

    /**
     * Null until onCreate binds the inflated content view.
     */
    private var binding: LogoutPopBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = LogoutPopBinding.bind(contentView)
        binding?.also { binding ->
            when (logOutPopType) {
                LogOutPopType.REVOKE_PRIVACY_AUTHORIZE -> {
                    with(binding) {
                        tvTitle.text = "撤回隐私政策的授权"
                        tvDescribe.text =
                            "撤回隐私政策授权后，我们将无法在当前设备为您提供相关服务，您的账号将自动退出登录。请在做出决定前谨慎考虑。"
                        tvLeftButton.text = "确认撤回"
                        tvRightButton.text = "暂不撤回"
                    }
                }

                LogOutPopType.LOG_OFF -> {
                    with(binding) {
                        tvTitle.text = "确认注销"
                        tvDescribe.text =
                            "注销后，您将无法使用该账号登录伴学课堂产品，且此操作不可恢复。您确认要注销吗？"
                        tvLeftButton.text = "确认注销"
                        tvRightButton.text = "再想想"
                    }
                }

                LogOutPopType.CLEAR_CACHE -> {
                    with(binding) {
                        tvTitle.text = "清除缓存"
                        tvDescribe.text = "确认是否清除当前缓存数据"
                        tvLeftButton.text = "取消"
                        tvRightButton.text = "确认清除"
                    }
                }

                else -> Unit
            }
            // Debounced so a double tap cannot fire the callback twice; the left callback runs
            // before dismiss, while the right one below runs after it.
            ClickUtils.applySingleDebouncing(binding.slLeftButton) {
                onLeftButton?.invoke()
                dismiss()
            }

            ClickUtils.applySingleDebouncing(binding.slRightButton) {
                dismiss()
                onRightButton?.invoke()
            }
        }
    }

    /**
     * Caps the dialog width at the dp_376 dimension, converted to pixels.
     */
    override fun getMaxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_376)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.logout_pop
    }
}
