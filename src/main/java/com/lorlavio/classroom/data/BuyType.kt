/*
 * Lists the purchase kinds. OTHERS is the fallback when dialogStatus maps to no kind.
 */
package com.lorlavio.classroom.data

enum class BuyType {
    PAY, VIP, FREE, SPECIAL, OTHERS,VIP_FREE, FREE_NO_SALE
}
