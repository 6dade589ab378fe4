package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import com.lorlavio.classroom.data.BookResourceDetailData;
import java.util.HashMap;

/**
 * Arguments of the resourceExceptionFragment destination; a missing argument reads as 0, false or null.
 */
public class ResourceExceptionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ResourceExceptionFragmentArgs() {
  }

  public static ResourceExceptionFragmentArgs fromBundle(Bundle bundle) {
    ResourceExceptionFragmentArgs __result = new ResourceExceptionFragmentArgs();
    bundle.setClassLoader(ResourceExceptionFragmentArgs.class.getClassLoader());
    __result.arguments.put("id", bundle.getInt("id"));
    __result.arguments.put("bookResourceDetailData", (BookResourceDetailData) bundle.get("bookResourceDetailData"));
    __result.arguments.put("thumbUrl", bundle.getString("thumbUrl"));
    __result.arguments.put("detailType", bundle.getString("detailType"));
    return __result;
  }

  public int getId() {
    return (int) arguments.get("id");
  }

  public BookResourceDetailData getBookResourceDetailData() {
    return (BookResourceDetailData) arguments.get("bookResourceDetailData");
  }

  public String getThumbUrl() {
    return (String) arguments.get("thumbUrl");
  }

  public String getDetailType() {
    return (String) arguments.get("detailType");
  }
}
