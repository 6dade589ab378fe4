/*
 * Wraps the item_network_log layout, a CardView root holding six text views, in a holder with one
 * final field per text view. inflate creates the layout and passes the root to bind. bind looks up
 * each text view by id in a fixed order and either builds the holder or throws, naming the first
 * missing id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class ItemNetworkLogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvMethod;

  @NonNull
  public final AppCompatTextView tvPage;

  @NonNull
  public final AppCompatTextView tvStatusCode;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUrl;

  /**
   * Private, so bind is the only place an instance is created, after all six lookups have
   * succeeded.
   */
  private ItemNetworkLogBinding(@NonNull CardView rootView, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvMethod, @NonNull AppCompatTextView tvPage,
      @NonNull AppCompatTextView tvStatusCode, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvUrl) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvMethod = tvMethod;
    this.tvPage = tvPage;
    this.tvStatusCode = tvStatusCode;
    this.tvTime = tvTime;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_network_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_method;
      AppCompatTextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_status_code;
      AppCompatTextView tvStatusCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_url;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The root must be a CardView; a root of any other type fails this cast with
      // ClassCastException.
      return new ItemNetworkLogBinding((CardView) rootView, tvDuration, tvMethod, tvPage,
          tvStatusCode, tvTime, tvUrl);
    }
    // Example: if tv_duration and tv_method are found but tv_page is not, id holds R.id.tv_page,
    // and the remaining lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
