/*
 * Binds a layout whose root LinearLayoutCompat contains one required title text view, exposed as
 * tvDataCenterTitle. The inflate overloads create the tree and pass its root to bind, which finds
 * the title by id and casts the root. An absent title ends in a NullPointerException naming the
 * id, and a root of another type ends in a ClassCastException.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class CustomDataCenterTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvDataCenterTitle;

  private CustomDataCenterTabItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvDataCenterTitle) {
    this.rootView = rootView;
    this.tvDataCenterTitle = tvDataCenterTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDataCenterTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have nothing to resolve against, and
    // the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDataCenterTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_data_center_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDataCenterTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_data_center_title;
      AppCompatTextView tvDataCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCenterTitle == null) {
        break missingId;
      }

      return new CustomDataCenterTabItemBinding((LinearLayoutCompat) rootView, tvDataCenterTitle);
    }
    // Reached only when the title lookup returned null; id still holds that resource id, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
