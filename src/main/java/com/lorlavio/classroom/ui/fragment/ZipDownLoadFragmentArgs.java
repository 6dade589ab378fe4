package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the zipDownLoadFragment destination; a missing argument reads as 0, false or null.
 */
public class ZipDownLoadFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ZipDownLoadFragmentArgs() {
  }

  public static ZipDownLoadFragmentArgs fromBundle(Bundle bundle) {
    ZipDownLoadFragmentArgs __result = new ZipDownLoadFragmentArgs();
    bundle.setClassLoader(ZipDownLoadFragmentArgs.class.getClassLoader());
    __result.arguments.put("id", bundle.getInt("id"));
    __result.arguments.put("name", bundle.getString("name"));
    __result.arguments.put("url", bundle.getString("url"));
    __result.arguments.put("type", bundle.getString("type"));
    return __result;
  }

  public int getId() {
    return (int) arguments.get("id");
  }

  public String getName() {
    return (String) arguments.get("name");
  }

  public String getUrl() {
    return (String) arguments.get("url");
  }

  public String getType() {
    return (String) arguments.get("type");
  }
}
