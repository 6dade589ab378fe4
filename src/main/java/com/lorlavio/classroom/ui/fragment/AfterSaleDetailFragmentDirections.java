/*
 * Builds the single navigation action from the after-sale detail screen to the revoke screen,
 * carrying an order id. The action object keeps its arguments in a map and reports its action id.
 * It copies the map into a new Bundle each time the navigation component asks for arguments.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import java.util.HashMap;

/**
 * Navigation actions that leave the AfterSaleDetailFragment destination.
 */
public class AfterSaleDetailFragmentDirections {
  private AfterSaleDetailFragmentDirections() {
  }

  public static ActionAfterSaleDetailFragmentToRevokeAfterSaleFragment actionAfterSaleDetailFragmentToRevokeAfterSaleFragment(int orderId) {
    return new ActionAfterSaleDetailFragmentToRevokeAfterSaleFragment(orderId);
  }

  public static class ActionAfterSaleDetailFragmentToRevokeAfterSaleFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAfterSaleDetailFragmentToRevokeAfterSaleFragment(int orderId) {
      // The constructor is the only writer of this map, so "orderId" is always present and the
      // unboxing in getOrderId cannot meet null.
      this.arguments.put("orderId", orderId);
    }

    @Override
    public int getActionId() {
      return R.id.action_afterSaleDetailFragment_to_revokeAfterSaleFragment;
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle on every call means changes to a returned Bundle never reach the stored map
      // or later calls.
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public int getOrderId() {
      return (int) arguments.get("orderId");
    }
  }
}
