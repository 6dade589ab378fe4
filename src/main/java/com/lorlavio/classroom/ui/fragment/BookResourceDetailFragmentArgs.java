/*
 * Reads the BookResourceDetailData object of the bookResourceDetailFragment destination from the
 * navigation bundle and returns it through the getter.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import com.lorlavio.classroom.data.BookResourceDetailData;
import java.util.HashMap;

/**
 * Arguments of the bookResourceDetailFragment destination; a missing argument reads as 0, false or null.
 */
public class BookResourceDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private BookResourceDetailFragmentArgs() {
  }

  public static BookResourceDetailFragmentArgs fromBundle(Bundle bundle) {
    BookResourceDetailFragmentArgs __result = new BookResourceDetailFragmentArgs();
    // The class loader is set before the read so that a custom object stored in the bundle can be
    // rebuilt with this app's classes.
    bundle.setClassLoader(BookResourceDetailFragmentArgs.class.getClassLoader());
    // bundle.get returns null for a missing key, and the cast lets null through. A value of
    // another type fails here with ClassCastException.
    __result.arguments.put("bookResourceDetailData", (BookResourceDetailData) bundle.get("bookResourceDetailData"));
    return __result;
  }

  public BookResourceDetailData getBookResourceDetailData() {
    return (BookResourceDetailData) arguments.get("bookResourceDetailData");
  }
}
