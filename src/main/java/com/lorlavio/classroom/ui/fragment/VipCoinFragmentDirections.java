package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.OrderDetailParams;
import java.util.HashMap;

/**
 * Navigation actions that leave the VipCoinFragment destination.
 */
public class VipCoinFragmentDirections {
  private VipCoinFragmentDirections() {
  }

  public static ActionVipCoinFragmentToOrderDetailFragment actionVipCoinFragmentToOrderDetailFragment(int orderId, OrderDetailParams orderDetailParams) {
    return new ActionVipCoinFragmentToOrderDetailFragment(orderId, orderDetailParams);
  }

  public static class ActionVipCoinFragmentToOrderDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionVipCoinFragmentToOrderDetailFragment(int orderId, OrderDetailParams orderDetailParams) {
      this.arguments.put("orderId", orderId);
      this.arguments.put("orderDetailParams", orderDetailParams);
    }

    @Override
    public int getActionId() {
      return R.id.action_vipCoinFragment_to_orderDetailFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public int getOrderId() {
      return (int) arguments.get("orderId");
    }

    public OrderDetailParams getOrderDetailParams() {
      return (OrderDetailParams) arguments.get("orderDetailParams");
    }
  }
}
