/*
 * Binds the bookshelf layout. Its RelativeLayout root holds seventeen named children: two
 * ConstraintLayouts, three image icons, four LinearLayoutCompat containers, a CustomScrollView, an
 * XRefreshLayout, two ORecyclerViews and four text views. inflate builds the tree and hands the
 * root to bind. bind checks the children one by one in a fixed order and builds the binding only
 * when all of them are present; otherwise it throws, naming the first one it could not find. Every
 * field is final and set once, so a binding keeps pointing at the same views for its whole life.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRefreshLayout;
import com.lorlavio.classroom.ui.CustomScrollView;
import com.lorlavio.classroom.widget.ORecyclerView;

public final class FragmentMyBookShelfBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout, which is why bind casts the incoming
   * view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout csAddBook;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final LinearLayoutCompat llBookContent;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llCorrelation;

  /**
   * Stored next to the list views with no visibility set by the binding, so switching between this
   * container and the lists is up to the caller.
   */
  @NonNull
  public final LinearLayoutCompat llNoData;

  @NonNull
  public final CustomScrollView nest;

  @NonNull
  public final XRefreshLayout refreshCorrelationBook;

  /**
   * rvBook and rvVolumeBook have the same type, so only their separate IDs, rv_book and
   * rv_volume_book, keep them apart in bind. Swapping those IDs in the layout would swap the two
   * fields with no error.
   */
  @NonNull
  public final ORecyclerView rvBook;

  @NonNull
  public final ORecyclerView rvVolumeBook;

  @NonNull
  public final AppCompatTextView tvAddBook;

  @NonNull
  public final AppCompatTextView tvBookCount;

  @NonNull
  public final AppCompatTextView tvBookDescription;

  @NonNull
  public final AppCompatTextView tvBookName;

  /**
   * Takes the root plus all seventeen children in the same order bind resolves them. It is
   * private, so every instance comes from bind with non-null views.
   */
  private FragmentMyBookShelfBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout csAddBook, @NonNull ConstraintLayout csTitle,
      @NonNull AppCompatImageView imgAdd, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgDelete, @NonNull LinearLayoutCompat llBookContent,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llCorrelation,
      @NonNull LinearLayoutCompat llNoData, @NonNull CustomScrollView nest,
      @NonNull XRefreshLayout refreshCorrelationBook, @NonNull ORecyclerView rvBook,
      @NonNull ORecyclerView rvVolumeBook, @NonNull AppCompatTextView tvAddBook,
      @NonNull AppCompatTextView tvBookCount, @NonNull AppCompatTextView tvBookDescription,
      @NonNull AppCompatTextView tvBookName) {
    this.rootView = rootView;
    this.csAddBook = csAddBook;
    this.csTitle = csTitle;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.llBookContent = llBookContent;
    this.llContent = llContent;
    this.llCorrelation = llCorrelation;
    this.llNoData = llNoData;
    this.nest = nest;
    this.refreshCorrelationBook = refreshCorrelationBook;
    this.rvBook = rvBook;
    this.rvVolumeBook = rvVolumeBook;
    this.tvAddBook = tvAddBook;
    this.tvBookCount = tvBookCount;
    this.tvBookDescription = tvBookDescription;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching happens below when asked for.
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBookShelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view stops the search at that point. For example, if ll_no_data is absent, the
    // first eight views are found, id is left as R.id.ll_no_data, and nest through tv_book_name
    // are never searched. So only the first missing ID is reported, even when several are absent.
    missingId: {
      id = R.id.cs_add_book;
      ConstraintLayout csAddBook = ViewBindings.findChildViewById(rootView, id);
      if (csAddBook == null) {
        break missingId;
      }

      id = R.id.cs_title;
      ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.img_add;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.ll_book_content;
      LinearLayoutCompat llBookContent = ViewBindings.findChildViewById(rootView, id);
      if (llBookContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_correlation;
      LinearLayoutCompat llCorrelation = ViewBindings.findChildViewById(rootView, id);
      if (llCorrelation == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayoutCompat llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // findChildViewById matches by ID within the root's subtree, so none of these views has to
      // be a direct child of the root.
      id = R.id.nest;
      CustomScrollView nest = ViewBindings.findChildViewById(rootView, id);
      if (nest == null) {
        break missingId;
      }

      id = R.id.refresh_correlation_book;
      XRefreshLayout refreshCorrelationBook = ViewBindings.findChildViewById(rootView, id);
      if (refreshCorrelationBook == null) {
        break missingId;
      }

      id = R.id.rv_book;
      ORecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.rv_volume_book;
      ORecyclerView rvVolumeBook = ViewBindings.findChildViewById(rootView, id);
      if (rvVolumeBook == null) {
        break missingId;
      }

      id = R.id.tv_add_book;
      AppCompatTextView tvAddBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBook == null) {
        break missingId;
      }

      id = R.id.tv_book_count;
      AppCompatTextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tv_book_description;
      AppCompatTextView tvBookDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDescription == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast requires a RelativeLayout root, or it
      // throws ClassCastException.
      return new FragmentMyBookShelfBinding((RelativeLayout) rootView, csAddBook, csTitle, imgAdd,
          imgBack, imgDelete, llBookContent, llContent, llCorrelation, llNoData, nest,
          refreshCorrelationBook, rvBook, rvVolumeBook, tvAddBook, tvBookCount, tvBookDescription,
          tvBookName);
    }
    // Only reached through a break. The message ends with the package:type/entry name of the ID
    // left in id, such as the name for ll_no_data in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
