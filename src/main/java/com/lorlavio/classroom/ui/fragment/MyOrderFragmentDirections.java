/*
 * Builds the two actions that leave the order list screen. One goes to an order's detail with its
 * int id and a params object; the other goes to the pay success screen with payment data, the book
 * detail object and a detail type string. Each action class holds its arguments in a private map
 * set once by its constructor. getArguments copies that map into a fresh Bundle through
 * NavArgsBundles.put on every call.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.OrderDetailParams;
import com.lorlavio.classroom.data.PaySuccessData;
import java.util.HashMap;

/**
 * Navigation actions that leave the MyOrderFragment destination.
 */
public class MyOrderFragmentDirections {
  private MyOrderFragmentDirections() {
  }

  /**
   * orderId is stored as a boxed int apart from orderDetailParams, which is stored as given even
   * when null.
   */
  public static ActionMyOrderFragmentToOrderDetailFragment actionMyOrderFragmentToOrderDetailFragment(int orderId, OrderDetailParams orderDetailParams) {
    return new ActionMyOrderFragmentToOrderDetailFragment(orderId, orderDetailParams);
  }

  /**
   * The parameter order is payment data, detail object, detail type. The main screen's resource
   * exception action carries the same bookResourceDetailData and detailType keys.
   */
  public static ActionMyOrderFragmentToPaySuccessFragment actionMyOrderFragmentToPaySuccessFragment(PaySuccessData paySuccessData, BookResourceDetailData bookResourceDetailData, String detailType) {
    return new ActionMyOrderFragmentToPaySuccessFragment(paySuccessData, bookResourceDetailData, detailType);
  }

  public static class ActionMyOrderFragmentToOrderDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyOrderFragmentToOrderDetailFragment(int orderId, OrderDetailParams orderDetailParams) {
      this.arguments.put("orderId", orderId);
      this.arguments.put("orderDetailParams", orderDetailParams);
    }

    @Override
    public int getActionId() {
      return R.id.action_myOrderFragment_to_orderDetailFragment;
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
      // Unboxes the Integer that the constructor always writes under orderId, so the cast never
      // meets null.
      return (int) arguments.get("orderId");
    }

    public OrderDetailParams getOrderDetailParams() {
      return (OrderDetailParams) arguments.get("orderDetailParams");
    }
  }

  public static class ActionMyOrderFragmentToPaySuccessFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyOrderFragmentToPaySuccessFragment(PaySuccessData paySuccessData, BookResourceDetailData bookResourceDetailData, String detailType) {
      this.arguments.put("paySuccessData", paySuccessData);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      this.arguments.put("detailType", detailType);
    }

    @Override
    public int getActionId() {
      return R.id.action_myOrderFragment_to_paySuccessFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public PaySuccessData getPaySuccessData() {
      // Returns the reference passed in at construction, not a copy.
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
