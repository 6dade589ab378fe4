/*
 * Collects a phone number and asks the view model for an SMS code, then opens
 * VerifySmsCodeActivity for result. verifyCodeType and the old-number extras are read lazily from
 * the intent that buildIntent writes. The send button has two paths. Change-binding types request
 * the code directly. The other types first call verifyMobile, and its true result triggers the
 * smsCode request. An smsCode response that allows input launches the code screen. A RESULT_OK
 * from that screen is passed up to this screen's caller, and this screen then finishes.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityVerifyPhoneBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getIntTyped
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.ui.viewmodel.LoginRegisterViewModel
import com.lorlavio.classroom.utils.validatePhone

class VerifyPhoneNumActivity: BaseActivity<ActivityVerifyPhoneBinding, LoginRegisterViewModel>() {

    private val verifyCodeType: VerifyCodeType by lazy {
        // Falls back to 1 when there is no intent or no type can be read; formatType maps the int
        // to a VerifyCodeType.
        VerifyCodeType.formatType(intent?.getIntTyped() ?: 1)
    }

    /**
     * These three stay null unless the caller passed them. They are only forwarded, to
     * sendChangeBindingSmsCode and to the code screen.
     */
    private val oldMobile: String? by lazy { intent?.getStringExtra("EXTRA_OLD_MOBILE") }

    private val oldSmsCode: String? by lazy { intent?.getStringExtra("EXTRA_OLD_SMS_CODE") }

    private val oldMobileVerifyToken: String? by lazy { intent?.getStringExtra("EXTRA_OLD_TOKEN") }

    // 获得短信后进入短信验证页
    private val verifySmsCodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Passing RESULT_OK up lets the caller see the whole verification as done. Any other
            // result leaves this screen open so the user can try again.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {

        /**
         * @param type 填入 VerifyCodeType 的 type
         */
        fun buildIntent(
            context: Context,
            type: VerifyCodeType,
            oldMobile: String? = null,
            oldSmsCode: String? = null,
            oldMobileVerifyToken: String? = null
        ): Intent {
            // The keys here must match the lazy readers above, or those fields read null or the
            // default type.
            return Intent(context, VerifyPhoneNumActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putIntTyped(type.type)
                    putString("EXTRA_OLD_MOBILE", oldMobile)
                    putString("EXTRA_OLD_SMS_CODE", oldSmsCode)
                    putString("EXTRA_OLD_TOKEN", oldMobileVerifyToken)
                }
                putExtras(bundle)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_verify_phone

    override fun isImmerse(): Boolean {
        return true
    }

    override fun isTransparentNavigationBar(): Boolean {
        return true
    }

    override fun initData() {
        // Only a true result requests the code. The number is read again from the field at that
        // moment.
        mViewModel.verifyMobile.observe(this) { if (it) mViewModel.smsCode(mBinding.editPhoneNumber.text?.toString(), verifyCodeType) }
        // Nothing happens unless allowInput is exactly true. A null cooldown lets the code screen
        // use its own default.
        mViewModel.smsCode.observe(this) { smsCode ->
            if (smsCode.allowInput == true) {
                verifySmsCodeLauncher.launch(
                    VerifySmsCodeActivity.buildIntent(
                        context = this,
                        type = verifyCodeType,
                        phoneNum = mBinding.editPhoneNumber.text?.toString(),
                        sendVerificationCodeSeconds = smsCode.cooldown?.toLong(),
                        oldMobile = oldMobile,
                        oldSmsCode = oldSmsCode,
                        oldMobileVerifyToken = oldMobileVerifyToken
                    )
                )
            }
        }
    }

    override fun bindListener() {
        mBinding.apply {
            tvTitle.text = verifyCodeType.title
            // 绑定手机号和登录蓝白风格同底
            if (verifyCodeType == VerifyCodeType.TYPE_BINDING_PHONE_NUM || verifyCodeType == VerifyCodeType.TYPE_LOGIN_BY_PHONE_NUM) {
                // Only these two types get this background; the others keep the layout's default.
                clRoot.setBackgroundResource(R.drawable.ic_background_page)
            }
            editPhoneNumber.addTextChangedListener(object: TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val string = s.toString()
                    // Alpha only dims the button and does not disable it, so the click handler
                    // checks the number again.
                    if (validatePhone(string)) {
                        sendVerificationCode.alpha = 1f
                    } else {
                        sendVerificationCode.alpha = 0.5f
                    }

                    // The clear icon is shown for any non-empty text, even an invalid number.
                    if (string.isNotEmpty()) {
                        icEditClear.visibility = View.VISIBLE
                    } else {
                        icEditClear.visibility = View.GONE
                    }
                }
            })
            icEditClear.click {
                editPhoneNumber.text?.clear()
            }

            sendVerificationCode.click {
                // A click with an invalid number is logged and dropped, with no request sent.
                if (!validatePhone(editPhoneNumber.text.toString())) {
                    LogUtils.i("verifyMobile click ignored: invalid phone=${editPhoneNumber.text}")
                    return@click
                }
                KeyboardUtils.hideSoftInput(this@VerifyPhoneNumActivity)
                val phoneNum = editPhoneNumber.text.toString()
                // Change-binding types skip the verifyMobile check and send the old number and old
                // code with the request.
                if (verifyCodeType == VerifyCodeType.TYPE_CHANGE_BINDING_OLD_PHONE_NUM || verifyCodeType == VerifyCodeType.TYPE_CHANGE_BINDING_NEW_PHONE_NUM) {
                    mViewModel.sendChangeBindingSmsCode(
                        mobile = phoneNum,
                        verifyCodeType = verifyCodeType,
                        oldMobile = oldMobile,
                        oldSmsCode = oldSmsCode
                    )
                } else {
                    mViewModel.verifyMobile(phoneNum)
                }
            }

            ivClose.click {
                // Hiding the keyboard before finishing keeps it from staying up over the previous
                // screen.
                KeyboardUtils.hideSoftInput(this@VerifyPhoneNumActivity)
                finish()
            }
        }
    }
}
