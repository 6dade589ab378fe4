/*
 * Gives this screen static factory methods for its navigation targets. Each method returns exactly
 * what the same-named method of NavGraphDirections returns for the same arguments. The targets are
 * login, a web page, a no-resource page, an audio album, exchange confirmation, click-read and
 * data-center search. The class keeps no state, so the methods can be called in any order. Each
 * result is a NavDirections value, the type a NavController's navigate call accepts.
 */
package com.lorlavio.classroom.ui.fragment;

import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

public class ExchangeMaterialListFragmentDirections {
  /**
   * Private, so the class is never instantiated and serves only as a holder for its static
   * methods.
   */
  private ExchangeMaterialListFragmentDirections() {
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

  public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  /**
   * The three arguments are forwarded in the same order. The two data objects have distinct types,
   * so the compiler catches a swap between them, but nothing here checks their values.
   */
  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      ReadAloudOpenParameters params, String readAloudRole,
      BookResourceDetailData bookDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(params, readAloudRole, bookDetailData);
  }

  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }
}
