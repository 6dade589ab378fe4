/*
 * Reads the six arguments of the bookResourceListFragment destination from the navigation bundle
 * into one map. These are two ints, three strings and a BookResourceDetailData. Each getter reads
 * its value back by the same key.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import com.lorlavio.classroom.data.BookResourceDetailData;
import java.util.HashMap;

/**
 * Arguments of the bookResourceListFragment destination; a missing argument reads as 0, false or null.
 */
public class BookResourceListFragmentTempArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private BookResourceListFragmentTempArgs() {
  }

  public static BookResourceListFragmentTempArgs fromBundle(Bundle bundle) {
    BookResourceListFragmentTempArgs __result = new BookResourceListFragmentTempArgs();
    bundle.setClassLoader(BookResourceListFragmentTempArgs.class.getClassLoader());
    // getInt turns a missing "id" or "bookId" into 0. A missing string or object stays null, so
    // only the int getters are sure never to meet null when unboxing.
    __result.arguments.put("id", bundle.getInt("id"));
    __result.arguments.put("name", bundle.getString("name"));
    __result.arguments.put("thumbUrl", bundle.getString("thumbUrl"));
    __result.arguments.put("bookId", bundle.getInt("bookId"));
    __result.arguments.put("from", bundle.getString("from"));
    // This custom object needs the class loader set above. The cast passes null but throws if the
    // key holds some other type.
    __result.arguments.put("bookResourceDetailData", (BookResourceDetailData) bundle.get("bookResourceDetailData"));
    return __result;
  }

  public int getId() {
    return (int) arguments.get("id");
  }

  public String getName() {
    return (String) arguments.get("name");
  }

  public String getThumbUrl() {
    return (String) arguments.get("thumbUrl");
  }

  public int getBookId() {
    return (int) arguments.get("bookId");
  }

  public String getFrom() {
    return (String) arguments.get("from");
  }

  public BookResourceDetailData getBookResourceDetailData() {
    return (BookResourceDetailData) arguments.get("bookResourceDetailData");
  }
}
