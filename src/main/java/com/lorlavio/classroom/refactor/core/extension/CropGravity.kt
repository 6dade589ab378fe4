/*
 * Anchor used when cropping an image: top, center or bottom.
 */
package com.lorlavio.classroom.refactor.core.extension

/**
 * 图片裁切的重心
 * */
enum class CropGravity{
    TOP,CENTER,BOTTOM
}
