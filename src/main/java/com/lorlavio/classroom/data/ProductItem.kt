/*
 * Groups a product list under one type id and name, and inherits a selected-count field.
 */
package com.lorlavio.classroom.data

data class ProductItem(var productList:List<Product>,
                       var typeId:String,
                       var typeName:String) : ProductItemParent()
