/*
 * Exposes the navigation actions reachable from the order list screen, and every one of them is a
 * global action. Each static factory forwards its arguments unchanged to the matching
 * NavGraphDirections factory and returns what that factory builds. No screen-specific actions or
 * argument handling live here, so Bundle keys and defaults are decided by NavGraphDirections. The
 * private constructor leaves the class as a holder of static factories only.
 */
package com.lorlavio.classroom.ui.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.NavGraphDirections.ActionGlobalAudioAlbumDetailFragment;
import com.lorlavio.classroom.NavGraphDirections.ActionGlobalClickReadFragment;
import com.lorlavio.classroom.NavGraphDirections.ActionGlobalNoResourceFragment;
import com.lorlavio.classroom.NavGraphDirections.ActionGlobalWebViewFragment;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

public class OrderListFragmentDirections {
  private OrderListFragmentDirections() {
  }

  /**
   * Takes no arguments, so the returned NavDirections carries only what NavGraphDirections puts in
   * it.
   */
  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(@Nullable String webUrl,
      @NonNull String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  @NonNull
  public static ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      @NonNull String name) {
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  @NonNull
  public static ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      @NonNull AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  /**
   * from and bookResourceDetailData may be null, while readAloudOpenParameters is marked non-null;
   * all three are forwarded in the order received.
   */
  @NonNull
  public static ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @Nullable String from,
      @Nullable BookResourceDetailData bookResourceDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }
}
