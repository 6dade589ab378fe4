/*
 * Java callers see this function under the class name VideoSortPopKt. It builds a VideoSortPop
 * from the classification list, four condition lists and type, applies the caller's popup block,
 * then shows it anchored to atView.
 */
@file:JvmName("VideoSortPopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import android.view.View
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean
import com.lorlavio.classroom.refactor.entity.ConditionInfoBean

fun showVideoSortPop(
  context: Context,
  classificationList: List<ClassificationListInfoBean>,
  conditionList: ArrayList<ConditionInfoBean>,
  difficultList: ArrayList<ConditionInfoBean>,
  coinList: ArrayList<ConditionInfoBean>,
  vipList: ArrayList<ConditionInfoBean>,
  type: Int,
  atView: View,
  popup: VideoSortPop.() -> Unit
) {
  // The popup block runs before showT, so the settings it makes are in place when the popup opens.
  VideoSortPop(
    context, classificationList,
    conditionList, difficultList, coinList, vipList, type,
  ).also { pop ->
    pop.popup()
  }.showT(true, false, false, false, true, 0, 0, true, atView)
}
