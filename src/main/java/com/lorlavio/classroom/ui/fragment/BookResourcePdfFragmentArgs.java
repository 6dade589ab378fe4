/*
 * Holds the two string arguments the PDF screen receives, pdfUrl and name, in a raw HashMap keyed
 * by argument name. Instances come from fromBundle or fromSavedStateHandle, which both reject
 * input missing either key, or from the nested Builder. toBundle and toSavedStateHandle write the
 * map back under the same keys, so a round trip keeps both values. equals, hashCode and toString
 * all read through the getters.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BookResourcePdfFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its string value; raw types mean the values are cast in the getters
   * at read time.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two from* factories, which fill the map themselves after construction.
   */
  private BookResourcePdfFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BookResourcePdfFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the builder's entries into this instance's own map, so later builder setters do not
    // change an instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BookResourcePdfFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BookResourcePdfFragmentArgs __result = new BookResourcePdfFragmentArgs();
    // Set before any value is read so that the bundle unpacks its contents with this app's class
    // loader.
    bundle.setClassLoader(BookResourcePdfFragmentArgs.class.getClassLoader());
    // Presence is tested with containsKey, so a key mapped to null passes this check and null is
    // stored even though getPdfUrl is marked non-null.
    if (bundle.containsKey("pdfUrl")) {
      String pdfUrl;
      pdfUrl = bundle.getString("pdfUrl");
      __result.arguments.put("pdfUrl", pdfUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"pdfUrl\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("name")) {
      String name;
      name = bundle.getString("name");
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BookResourcePdfFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BookResourcePdfFragmentArgs __result = new BookResourcePdfFragmentArgs();
    // Applies the same checks in the same order as fromBundle, so a handle lacking both keys fails
    // on pdfUrl first.
    if (savedStateHandle.contains("pdfUrl")) {
      String pdfUrl;
      pdfUrl = savedStateHandle.get("pdfUrl");
      __result.arguments.put("pdfUrl", pdfUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"pdfUrl\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("name")) {
      String name;
      name = savedStateHandle.get("name");
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPdfUrl() {
    return (String) arguments.get("pdfUrl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getName() {
    return (String) arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only when the map holds it; the factories and both Builder constructors
    // always put both, so in practice both are written.
    if (arguments.containsKey("pdfUrl")) {
      String pdfUrl = (String) arguments.get("pdfUrl");
      __result.putString("pdfUrl", pdfUrl);
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.putString("name", name);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("pdfUrl")) {
      String pdfUrl = (String) arguments.get("pdfUrl");
      __result.set("pdfUrl", pdfUrl);
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.set("name", name);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BookResourcePdfFragmentArgs that = (BookResourcePdfFragmentArgs) object;
    // Key presence is compared before the value, so a missing key and a key mapped to null are
    // told apart; the value check then treats two nulls as equal.
    if (arguments.containsKey("pdfUrl") != that.arguments.containsKey("pdfUrl")) {
      return false;
    }
    if (getPdfUrl() != null ? !getPdfUrl().equals(that.getPdfUrl()) : that.getPdfUrl() != null) {
      return false;
    }
    if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses a 31-multiplier hash with null counted as 0; with both values null the result is 31 *
    // (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getPdfUrl() != null ? getPdfUrl().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BookResourcePdfFragmentArgs{"
        + "pdfUrl=" + getPdfUrl()
        + ", name=" + getName()
        + "}";
  }

  /**
   * Creates an args instance either from two strings or by copying an existing instance's map, and
   * lets either value be replaced before build.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(BookResourcePdfFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String pdfUrl, @NonNull String name) {
      this.arguments.put("pdfUrl", pdfUrl);
      this.arguments.put("name", name);
    }

    @NonNull
    public BookResourcePdfFragmentArgs build() {
      // The new instance copies this map, so the builder can keep being changed and reused without
      // affecting instances it already returned.
      BookResourcePdfFragmentArgs result = new BookResourcePdfFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPdfUrl(@NonNull String pdfUrl) {
      this.arguments.put("pdfUrl", pdfUrl);
      return this;
    }

    @NonNull
    public Builder setName(@NonNull String name) {
      this.arguments.put("name", name);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPdfUrl() {
      return (String) arguments.get("pdfUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }
  }
}
