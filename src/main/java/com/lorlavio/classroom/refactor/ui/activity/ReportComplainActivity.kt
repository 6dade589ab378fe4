/*
 * Screen for privacy questions, complaints and reports. initView fills one text view with fixed
 * contact details and working hours. The overrides choose its layout, turn on immersive mode and
 * request a transparent navigation bar.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityReportComplainBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.ui.viewmodel.SettingsViewModel

class ReportComplainActivity : BaseActivity<ActivityReportComplainBinding, SettingsViewModel>() {

    override fun initView() {
        mBinding.tvReportCompany.text = "如果您对个人信息保护有任何疑问、投诉或举报需求，可通过以下方式联系我们：\n" +
                "邮箱：service@mail.example\n" +
                "客服电话：12300000000\n" +
                "工作时间：周一至周五 9:00-18:00\n" +
                "公司地址：示例省示例市示例区示例路1号示例大厦101室"
    }

    override fun isImmerse(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_complain
    }

    override fun isTransparentNavigationBar(): Boolean {
        return true
    }
}
