/*
 * Creates the single navigation action out of the data center search screen, which leads to the
 * materials details destination with a numeric material id and a backCenter flag. The action
 * stores both values in a private map and builds a fresh Bundle from it each time the
 * NavController calls getArguments. It takes the same two arguments as the materials details
 * actions from the menu and category list screens.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import java.util.HashMap;

/**
 * Navigation actions that leave the DataCenterSearchFragment destination.
 */
public class DataCenterSearchFragmentDirections {
  private DataCenterSearchFragmentDirections() {
  }

  public static ActionDataCenterSearchFragmentMaterialsDetailsFragment actionDataCenterSearchFragmentMaterialsDetailsFragment(int id, boolean backCenter) {
    return new ActionDataCenterSearchFragmentMaterialsDetailsFragment(id, backCenter);
  }

  public static class ActionDataCenterSearchFragmentMaterialsDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDataCenterSearchFragmentMaterialsDetailsFragment(int id, boolean backCenter) {
      this.arguments.put("id", id);
      this.arguments.put("backCenter", backCenter);
    }

    @Override
    public int getActionId() {
      return R.id.action_dataCenterSearchFragment_materialsDetailsFragment;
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
