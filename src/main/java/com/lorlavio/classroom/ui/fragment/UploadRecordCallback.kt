/*
 * Acts as the upload success callback for a recorded answer: it logs the returned URL, attaches it
 * to the evaluation response and asks the fragment to save the hotspot answer.
 */
package com.lorlavio.classroom.ui.fragment

import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.utils.CorrectPronunciationSuntone

private class UploadRecordCallback(
    private val response: CorrectPronunciationSuntone.EvaluatorSuntoneResponse,
    private val pronunciation: FragmentCorrectPronunciation
) :
    (PutObjectRequest?, PutObjectResult?, String, String) -> Unit {
    override fun invoke(request: PutObjectRequest?, result: PutObjectResult?, format: String, url: String) {
        LogUtils.e("url=$url")
        // The URL must be set before saving so that the saved answer includes the audio location.
        response.audioUrl = url
        pronunciation.saveChapterHotspotAnswer(response)
    }
}
