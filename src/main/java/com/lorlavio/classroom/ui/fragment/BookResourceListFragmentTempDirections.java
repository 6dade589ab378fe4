/*
 * Builds the two navigation actions that leave the book resource list screen. One goes to the
 * detail screen with a BookResourceDetailData. The other goes to the materials preview with a url,
 * name and type. Each action object keeps its arguments in a map that only its constructor fills,
 * and reports its own action id from R. It copies the map into a new Bundle on every getArguments
 * call, under the keys the receiving screen reads.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.BookResourceDetailData;
import java.util.HashMap;

/**
 * Navigation actions that leave the BookResourceListFragmentTemp destination.
 */
public class BookResourceListFragmentTempDirections {
  private BookResourceListFragmentTempDirections() {
  }

  public static ActionBookResourceListFragmentToBookResourceDetailFragment actionBookResourceListFragmentToBookResourceDetailFragment(BookResourceDetailData bookResourceDetailData) {
    return new ActionBookResourceListFragmentToBookResourceDetailFragment(bookResourceDetailData);
  }

  public static ActionBookResourceListFragmentToMaterialsPreviewFragment actionBookResourceListFragmentToMaterialsPreviewFragment(String url, String name, String type) {
    return new ActionBookResourceListFragmentToMaterialsPreviewFragment(url, name, type);
  }

  public static class ActionBookResourceListFragmentToBookResourceDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBookResourceListFragmentToBookResourceDetailFragment(BookResourceDetailData bookResourceDetailData) {
      // The object is stored as given, so a null argument travels to the detail screen, and
      // BookResourceDetailFragmentArgs reads it there as null.
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @Override
    public int getActionId() {
      return R.id.action_bookResourceListFragment_to_bookResourceDetailFragment;
    }

    @Override
    public Bundle getArguments() {
      // Every stored entry is copied under its string key, so the fromBundle of the detail screen
      // finds it under "bookResourceDetailData".
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }
  }

  public static class ActionBookResourceListFragmentToMaterialsPreviewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBookResourceListFragmentToMaterialsPreviewFragment(String url, String name, String type) {
      // All three keys go into the map even when a value is null, so getUrl, getName and getType
      // each return exactly what the caller passed.
      this.arguments.put("url", url);
      this.arguments.put("name", name);
      this.arguments.put("type", type);
    }

    @Override
    public int getActionId() {
      return R.id.action_bookResourceListFragment_to_materialsPreviewFragment;
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle on each call keeps every returned copy apart from the stored map.
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public String getUrl() {
      return (String) arguments.get("url");
    }

    public String getName() {
      return (String) arguments.get("name");
    }

    public String getType() {
      return (String) arguments.get("type");
    }
  }
}
