/*
 * Lets the file preview screen reach the graph's global destinations through static methods. Each
 * method hands its arguments straight to NavGraphDirections and returns that result unchanged. No
 * state is kept, so no call order matters. Actions without arguments come back as plain
 * NavDirections. Actions that take data come back as the nested action types declared in
 * NavGraphDirections.
 */
package com.lorlavio.classroom.ui.fragment;

import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

public class FilePreviewFragmentDirections {
  /**
   * Private constructor; the class offers only static forwarding methods and is never created.
   */
  private FilePreviewFragmentDirections() {
  }

  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  /**
   * webUrl and title pass through untouched and are not checked here, so any handling of null or
   * empty text is left to NavGraphDirections.
   */
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      String webUrl, String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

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
