/*
 * Gives the book resource audio album screen access to the app-wide navigation actions. Every
 * factory forwards its arguments unchanged to the matching NavGraphDirections method, and none
 * defines a local action.
 */
package com.lorlavio.classroom.ui.fragment;

import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

public class BookResourceAudioAlbumFragmentDirections {
  /**
   * The class is used only through its static methods, so it cannot be instantiated.
   */
  private BookResourceAudioAlbumFragmentDirections() {
  }

  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      String webUrl, String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      String name) {
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      ReadAloudOpenParameters readAloudOpenParameters, String from,
      BookResourceDetailData bookResourceDetailData) {
    // Passes the open parameters, source string and data object through in the same order.
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }
}
