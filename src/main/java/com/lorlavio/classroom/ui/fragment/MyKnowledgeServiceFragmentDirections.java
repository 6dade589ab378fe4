/*
 * Builds the two actions that leave the knowledge service screen: one to materials details and one
 * to course details, each carrying an int id and a backCenter flag. Each action class stores the
 * pair in a private map at construction and reports its own action id. It writes the map into a
 * new Bundle through NavArgsBundles.put when asked for arguments.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import java.util.HashMap;

/**
 * Navigation actions that leave the MyKnowledgeServiceFragment destination.
 */
public class MyKnowledgeServiceFragmentDirections {
  private MyKnowledgeServiceFragmentDirections() {
  }

  /**
   * Uses the same argument keys as the main screen's action to materials details, so
   * MaterialsDetailsFragmentArgs.fromBundle reads id and backCenter the same way whichever screen
   * navigated.
   */
  public static ActionMyKnowledgeServiceFragmentToMaterialsDetailsFragment actionMyKnowledgeServiceFragmentToMaterialsDetailsFragment(int id, boolean backCenter) {
    return new ActionMyKnowledgeServiceFragmentToMaterialsDetailsFragment(id, backCenter);
  }

  public static ActionMyKnowledgeServiceFragmentToSynchronousCurseDetailFragment actionMyKnowledgeServiceFragmentToSynchronousCurseDetailFragment(int id, boolean backCenter) {
    return new ActionMyKnowledgeServiceFragmentToSynchronousCurseDetailFragment(id, backCenter);
  }

  public static class ActionMyKnowledgeServiceFragmentToMaterialsDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyKnowledgeServiceFragmentToMaterialsDetailsFragment(int id, boolean backCenter) {
      // id is boxed as an Integer and backCenter as a Boolean. The getters below unbox them and
      // never meet null, because both keys are always written here.
      this.arguments.put("id", id);
      this.arguments.put("backCenter", backCenter);
    }

    @Override
    public int getActionId() {
      return R.id.action_myKnowledgeServiceFragment_to_materialsDetailsFragment;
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

  public static class ActionMyKnowledgeServiceFragmentToSynchronousCurseDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyKnowledgeServiceFragmentToSynchronousCurseDetailFragment(int id, boolean backCenter) {
      this.arguments.put("id", id);
      this.arguments.put("backCenter", backCenter);
    }

    @Override
    public int getActionId() {
      // Only this id separates the course detail action from the materials one, since both carry
      // identical keys and types.
      return R.id.action_myKnowledgeServiceFragment_to_synchronousCurseDetailFragment;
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
