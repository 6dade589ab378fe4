package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import java.util.HashMap;

/**
 * Navigation actions that leave the ResourceTakeDownFragment destination.
 */
public class ResourceTakeDownFragmentDirections {
  private ResourceTakeDownFragmentDirections() {
  }

  public static ActionResourceTakeDownFragmentToMainFragment actionResourceTakeDownFragmentToMainFragment(int selectIndex) {
    return new ActionResourceTakeDownFragmentToMainFragment(selectIndex);
  }

  public static class ActionResourceTakeDownFragmentToMainFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionResourceTakeDownFragmentToMainFragment(int selectIndex) {
      this.arguments.put("selectIndex", selectIndex);
    }

    @Override
    public int getActionId() {
      return R.id.action_resourceTakeDownFragment_to_mainFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public int getSelectIndex() {
      return (int) arguments.get("selectIndex");
    }
  }
}
