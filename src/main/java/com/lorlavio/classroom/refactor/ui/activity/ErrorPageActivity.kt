/*
 * Shows an ErrorPop at startup with text from the ERROR_MSG and ERROR_NEXT extras, and closes the
 * activity when the popup's next action fires.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityErrorPageBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.ui.popup.ErrorPop

class ErrorPageActivity : BaseActivity<ActivityErrorPageBinding, BaseViewModel>() {

    override fun initView() {
        // A null intent and a missing extra both become an empty string, so ErrorPop is always
        // given non-null text.
        val errorMsg =  intent?.getStringExtra("ERROR_MSG") ?: ""
        val errorNext =  intent?.getStringExtra("ERROR_NEXT") ?: ""
        val errorDialog = ErrorPop(this, errorMsg, errorNext)
            errorDialog.onNextListener = {
                finish()
            }
            errorDialog.showT(false, false, true)
    }

    override fun getLayoutId(): Int = R.layout.activity_error_page

    override fun isImmerse(): Boolean = true
}
