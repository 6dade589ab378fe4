/*
 * Creates the navigation actions out of the video album screen. The pay success action carries the
 * payment result, the book resource detail and a detail type, and the web view action is passed
 * through from NavGraphDirections. The pay success action keeps its three values in a private map
 * set only at construction, and turns them into a fresh Bundle whenever the NavController asks for
 * its arguments.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.PaySuccessData;
import java.util.HashMap;

/**
 * Navigation actions that leave the CommonVideoAlbumFragment destination.
 */
public class CommonVideoAlbumFragmentDirections {
  private CommonVideoAlbumFragmentDirections() {
  }

  public static ActionCommonVideoAlbumFragmentToPaySuccessFragment actionCommonVideoAlbumFragmentToPaySuccessFragment(PaySuccessData paySuccessData, BookResourceDetailData bookResourceDetailData, String detailType) {
    return new ActionCommonVideoAlbumFragmentToPaySuccessFragment(paySuccessData, bookResourceDetailData, detailType);
  }

  /**
   * Returns exactly what NavGraphDirections builds for these two strings; nothing is added or
   * changed here.
   */
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(String webUrl, String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  public static class ActionCommonVideoAlbumFragmentToPaySuccessFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCommonVideoAlbumFragmentToPaySuccessFragment(PaySuccessData paySuccessData, BookResourceDetailData bookResourceDetailData, String detailType) {
      this.arguments.put("paySuccessData", paySuccessData);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      this.arguments.put("detailType", detailType);
    }

    @Override
    public int getActionId() {
      return R.id.action_commonVideoAlbumFragment_to_paySuccessFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every stored entry is passed to NavArgsBundles.put under the same key the constructor
      // used. The HashMap's iteration order does not matter, because a Bundle is looked up by key.
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public PaySuccessData getPaySuccessData() {
      return (PaySuccessData) arguments.get("paySuccessData");
    }

    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    public String getDetailType() {
      return (String) arguments.get("detailType");
    }
  }
}
