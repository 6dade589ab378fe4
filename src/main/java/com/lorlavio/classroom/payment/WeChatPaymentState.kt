/*
 * Three outcomes: success, cancellation by the user, and failure.
 */
package com.lorlavio.classroom.payment

/**
 * Outcome of a WeChat payment as WXPayEntryActivity reports it through PaymentListener.
 */
enum class WeChatPaymentState {
    PAYMENTSUCCESS,
    USERCANCEL,
    PAYMENTFAILED
}
