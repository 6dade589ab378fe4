/*
 * Acts as the upload failure callback for an OSS object request, taking a nullable request, client
 * exception and service exception, and it ignores every failure without reporting it.
 */
package com.lorlavio.classroom.ui.fragment

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest

private object UploadFailureHandler :
    (PutObjectRequest?, ClientException?, ServiceException?) -> Unit {
    override fun invoke(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
        // 上传失败时不做处理
    }
}
