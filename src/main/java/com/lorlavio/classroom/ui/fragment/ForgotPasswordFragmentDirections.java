/*
 * Supplies the forgot-password screen with its navigation targets, including the route back to
 * login. Every method is a one-line delegation to NavGraphDirections with identical parameters, so
 * this class and the graph class always agree. The class holds nothing between calls. Callers take
 * the returned direction object and pass it to navigation to change screens.
 */
package com.lorlavio.classroom.ui.fragment;

import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

public class ForgotPasswordFragmentDirections {
  /**
   * Never instantiated; it exists only to group these static delegations.
   */
  private ForgotPasswordFragmentDirections() {
  }

  /**
   * Takes no arguments, so it returns plain NavDirections with no data attached for the login
   * destination.
   */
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
