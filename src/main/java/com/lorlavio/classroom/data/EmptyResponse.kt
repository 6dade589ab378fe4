package com.lorlavio.classroom.data

/**
 * 接口返回体数据为空时
 */
class EmptyResponse(code:String,msg:String?,data:Any? = Any()):CommonResponse<Any?>(code, msg, data)
