/*
 * Creates the navigation actions out of the data center menu. One goes to the category list with
 * id, selectId, name and backCenter, one goes to the materials details screen with a numeric id
 * and backCenter, and one passes the search action from NavGraphDirections through. The actions
 * that carry arguments hold their values in a private map that only their private constructors
 * fill, and the static factories here call those constructors. getArguments builds a new Bundle
 * from that map on every call.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import java.util.HashMap;

/**
 * Navigation actions that leave the DataCenterMenuFragment destination.
 */
public class DataCenterMenuFragmentDirections {
  private DataCenterMenuFragmentDirections() {
  }

  public static ActionDataCenterMenuFragmentToDataCenterCategoryListFragment actionDataCenterMenuFragmentToDataCenterCategoryListFragment(String id, String selectId, String name, boolean backCenter) {
    return new ActionDataCenterMenuFragmentToDataCenterCategoryListFragment(id, selectId, name, backCenter);
  }

  public static ActionDataCenterMenuFragmentToMaterialsDetailsFragment actionDataCenterMenuFragmentToMaterialsDetailsFragment(int id, boolean backCenter) {
    return new ActionDataCenterMenuFragmentToMaterialsDetailsFragment(id, backCenter);
  }

  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }

  /**
   * Its four keys and their types match DataCenterCategoryListFragmentArgs.fromBundle exactly:
   * three strings plus the backCenter boolean. A key renamed on only one side would read back
   * there as null or false.
   */
  public static class ActionDataCenterMenuFragmentToDataCenterCategoryListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDataCenterMenuFragmentToDataCenterCategoryListFragment(String id, String selectId, String name, boolean backCenter) {
      this.arguments.put("id", id);
      this.arguments.put("selectId", selectId);
      this.arguments.put("name", name);
      this.arguments.put("backCenter", backCenter);
    }

    @Override
    public int getActionId() {
      return R.id.action_dataCenterMenuFragment_to_dataCenterCategoryListFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public String getId() {
      return (String) arguments.get("id");
    }

    public String getSelectId() {
      return (String) arguments.get("selectId");
    }

    public String getName() {
      return (String) arguments.get("name");
    }

    public boolean getBackCenter() {
      return (boolean) arguments.get("backCenter");
    }
  }

  public static class ActionDataCenterMenuFragmentToMaterialsDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both values are primitives boxed on entry, so getId and getBackCenter always unbox a
     * non-null value.
     */
    private ActionDataCenterMenuFragmentToMaterialsDetailsFragment(int id, boolean backCenter) {
      this.arguments.put("id", id);
      this.arguments.put("backCenter", backCenter);
    }

    @Override
    public int getActionId() {
      return R.id.action_dataCenterMenuFragment_to_materialsDetailsFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The loop covers whatever the constructor stored, so an argument added there reaches the
      // Bundle without changing this method.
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
