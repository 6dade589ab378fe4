package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putString

/**
 * 搜索提示点击处理。
 */
class SearchHintClickHandler(
    private val activity: VideoCenterActivity
) : (String, Int) -> Unit {

    override fun invoke(text: String, index: Int) {
        // Carries the current grade and volume so the search page opens with the same selection;
        // the flag marks that search was entered through the hint.
        val bundle = Bundle().apply {
            putString(text)
            putBoolean("clickTvSearchHint", true)
            putString("Volume", activity.volumeTemp)
            putString("grade", activity.gradeIdTemp)
        }
        activity.jump(VideoSearchActivity::class.java, bundle)
    }
}
