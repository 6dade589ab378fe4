/*
 * Activity that receives WeChat's payment result and passes it on to the listener held by
 * PaymentHelper. In both onCreate and onNewIntent, the WeChat API from
 * PaymentHelper.mPaymentContact reads the launching intent and calls back onResp. onResp maps the
 * error code to success, failure or cancel, and it closes the activity on every path.
 */
package com.lorlavio.classroom.wxapi

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.lorlavio.classroom.payment.PaymentHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.json.JSONException

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Read from PaymentHelper on each access, so a contact set or cleared after the activity
     * starts is seen here.
     */
    private val mPaymentContact: PaymentHelper.PaymentContact?
        get() = PaymentHelper.mPaymentContact

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        try {
            mPaymentContact?.wxapi?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls return this result and not the
        // first one.
        setIntent(intent)
        mPaymentContact?.wxapi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    @Throws(JSONException::class)
    override fun onResp(resp: BaseResp?) {
        // The codes are 0 for success, -1 for failure (reported with errStr as the message) and -2
        // for a user cancel; a null response or any other code just closes the activity.
        val result = resp?.errCode
        if (result != null && result == 0) {
            mPaymentContact?.listener?.onSuccess()
            finish()
        } else if (result != null && result == -1) {
            mPaymentContact?.listener?.onFailure(RuntimeException(resp?.errStr))
            finish()
        } else if (result != null && result == -2) {
            mPaymentContact?.listener?.onCancel()
            finish()
        } else {
            finish()
        }
    }
}
