/*
 * Gives subclasses a mutable selected-product count that starts at zero.
 */
package com.lorlavio.classroom.data

open class ProductItemParent {
    var typeSelectCount:Int = 0 // 已选商品数量
}
