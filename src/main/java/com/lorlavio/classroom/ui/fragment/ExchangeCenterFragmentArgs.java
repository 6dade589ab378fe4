/*
 * Reads the single code string from the navigation bundle once, in fromBundle, and returns it from
 * getCode. ExchangeCenterConfirmFragmentDirections writes this key on its action to this screen.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the exchangeCenterFragment destination; a missing argument reads as 0, false or null.
 */
public class ExchangeCenterFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ExchangeCenterFragmentArgs() {
  }

  public static ExchangeCenterFragmentArgs fromBundle(Bundle bundle) {
    ExchangeCenterFragmentArgs __result = new ExchangeCenterFragmentArgs();
    bundle.setClassLoader(ExchangeCenterFragmentArgs.class.getClassLoader());
    __result.arguments.put("code", bundle.getString("code"));
    return __result;
  }

  public String getCode() {
    return (String) arguments.get("code");
  }
}
