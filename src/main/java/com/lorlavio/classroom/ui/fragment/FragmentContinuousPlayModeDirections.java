/*
 * Gives the continuous-play screen static shortcuts to the navigation graph's global actions. Each
 * shortcut calls the matching NavGraphDirections method with the same parameters and returns its
 * result as is. Nothing is stored, so calls are independent of each other. Destinations that need
 * data return NavGraphDirections' nested action types; the others return plain NavDirections.
 */
package com.lorlavio.classroom.ui.fragment;

import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

public class FragmentContinuousPlayModeDirections {
  /**
   * Private constructor keeps the class uninstantiable; only its static methods are used.
   */
  private FragmentContinuousPlayModeDirections() {
  }

  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      String webUrl, String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      String no) {
    return NavGraphDirections.actionGlobalNoResourceFragment(no);
  }

  /**
   * The album data object is handed over as given, with no null check here.
   */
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
