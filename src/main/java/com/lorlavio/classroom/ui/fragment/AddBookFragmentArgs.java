/*
 * Reads the one argument of the addBookFragment destination, the string "bookListStr", from the
 * navigation bundle into a private map that getBookListStr reads back.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the addBookFragment destination; a missing argument reads as 0, false or null.
 */
public class AddBookFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AddBookFragmentArgs() {
  }

  public static AddBookFragmentArgs fromBundle(Bundle bundle) {
    AddBookFragmentArgs __result = new AddBookFragmentArgs();
    bundle.setClassLoader(AddBookFragmentArgs.class.getClassLoader());
    // getString yields null for a missing key. CameraFragment fills this key with the JSON list of
    // scanned books.
    __result.arguments.put("bookListStr", bundle.getString("bookListStr"));
    return __result;
  }

  public String getBookListStr() {
    return (String) arguments.get("bookListStr");
  }
}
