/*
 * Offers the pronunciation-correction screen static ways to reach the graph's global destinations.
 * Each method forwards its parameters unchanged to the NavGraphDirections method of the same name
 * and returns that result. No fields are kept, so call order does not matter. Callers hand the
 * returned direction to navigation to open login, a web page, a no-resource page, an audio album,
 * exchange confirmation, click-read or data-center search.
 */
package com.lorlavio.classroom.ui.fragment;

import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

public class FragmentCorrectPronunciationDirections {
  /**
   * Private so no instance is ever created; the class only groups static forwarders.
   */
  private FragmentCorrectPronunciationDirections() {
  }

  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      String webUrl, String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  /**
   * The no string is passed along unchecked, so an empty or null value reaches NavGraphDirections
   * as given.
   */
  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      String no) {
    return NavGraphDirections.actionGlobalNoResourceFragment(no);
  }

  public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      ReadAloudOpenParameters params, String readAloudRole,
      BookResourceDetailData bookDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(params, readAloudRole, bookDetailData);
  }

  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }
}
