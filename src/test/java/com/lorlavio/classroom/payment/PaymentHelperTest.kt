/*
 * Asks PaymentHelper to start a WeChat payment on a device where WeChat is missing. The test
 * checks that the listener receives a failed state and the matching failure text.
 * onPaymentCompleted releases the latch, while onFailure only records the message.
 */
package com.lorlavio.classroom.payment

import org.robolectric.RuntimeEnvironment
import com.lorlavio.classroom.payment.listener.PaymentListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PaymentHelperTest {

    @Test
    fun wechatPayWithoutWechatStaysUnpaid() {
        val done = CountDownLatch(1)
        var state: WeChatPaymentState? = null
        var message = ""
        PaymentHelper.toWechatPay(
            RuntimeEnvironment.getApplication(), "nonce", "partner", "prepay", "sign",
            "Sign=WXPay", 1700000000L,
            object : PaymentListener {
                override fun onFailure(e: Exception) {
                    message = PaymentHelper.getPaymentFailureMessage(e)
                    // After keeping the message, this calls on to the listener interface's default
                    // onFailure.
                    super.onFailure(e)
                }

                override fun onPaymentCompleted(orderId: String?, status: WeChatPaymentState?) {
                    state = status
                    done.countDown()
                }
            })
        // The test fails if onPaymentCompleted is not called within 10 s.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(WeChatPaymentState.PAYMENTFAILED, state)
        // This is the no-WeChat text that getPaymentFailureMessage gives for the exception.
        assertEquals("支付失败，未安装微信", message)
    }
}
