/*
 * Creates the navigation actions out of the data center category list. One goes to the menu screen
 * with a version id and name, one goes to the materials details screen with a numeric id and a
 * backCenter flag, and one passes the search action from NavGraphDirections through with no
 * arguments. Each action that carries arguments stores its values in a private map when it is
 * built. It copies them into a new Bundle each time the NavController calls getArguments.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import java.util.HashMap;

/**
 * Navigation actions that leave the DataCenterCategoryListFragment destination.
 */
public class DataCenterCategoryListFragmentDirections {
  private DataCenterCategoryListFragmentDirections() {
  }

  public static ActionDataCenterCategoryListFragmentToDataCenterMenuFragment actionDataCenterCategoryListFragmentToDataCenterMenuFragment(String versionId, String versionName) {
    return new ActionDataCenterCategoryListFragmentToDataCenterMenuFragment(versionId, versionName);
  }

  public static ActionDataCenterCategoryListFragmentMaterialsDetailsFragment actionDataCenterCategoryListFragmentMaterialsDetailsFragment(int id, boolean backCenter) {
    return new ActionDataCenterCategoryListFragmentMaterialsDetailsFragment(id, backCenter);
  }

  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  /**
   * Its keys, versionId and versionName, are exactly the ones
   * DataCenterMenuFragmentArgs.fromBundle reads. Renaming a key on only one side would leave the
   * menu screen reading null for that value.
   */
  public static class ActionDataCenterCategoryListFragmentToDataCenterMenuFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDataCenterCategoryListFragmentToDataCenterMenuFragment(String versionId, String versionName) {
      this.arguments.put("versionId", versionId);
      this.arguments.put("versionName", versionName);
    }

    @Override
    public int getActionId() {
      return R.id.action_dataCenterCategoryListFragment_to_dataCenterMenuFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public String getVersionId() {
      return (String) arguments.get("versionId");
    }

    public String getVersionName() {
      return (String) arguments.get("versionName");
    }
  }

  public static class ActionDataCenterCategoryListFragmentMaterialsDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDataCenterCategoryListFragmentMaterialsDetailsFragment(int id, boolean backCenter) {
      // The int id is boxed into the map, so the cast back to int in getId never sees null. The id
      // here is numeric, while the id argument of the category list screen is a string.
      this.arguments.put("id", id);
      this.arguments.put("backCenter", backCenter);
    }

    @Override
    public int getActionId() {
      return R.id.action_dataCenterCategoryListFragment_materialsDetailsFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public int getId() {
      return (int) arguments.get("id");
    }

    public boolean getBackCenter() {
      return (boolean) arguments.get("backCenter");
    }
  }
}
