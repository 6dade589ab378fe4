package com.lorlavio.classroom

/**
 * 继承 ContentActivity 的所有功能
 */
class LandscapeContentActivity : ContentActivity()
