package com.lorlavio.classroom.data

/**
 * One goods entry of a [ProductItem] type group; no caller reads its fields yet.
 */
class Product
