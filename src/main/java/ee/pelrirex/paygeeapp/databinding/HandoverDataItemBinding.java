/*
 * Binds the handover_data_item layout, a section with a title, a separator and a nested
 * RecyclerView of articles. inflate creates the view tree and bind collects the three children by
 * id, throwing if any is absent. Holders of this binding can therefore use every field without
 * null checks.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class HandoverDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView articlesRecyclerView;

  @NonNull
  public final MaterialTextView sectionTitleTextView;

  /**
   * Typed as plain View, so any view class carrying the separatorView id satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  private HandoverDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView articlesRecyclerView, @NonNull MaterialTextView sectionTitleTextView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.articlesRecyclerView = articlesRecyclerView;
    this.sectionTitleTextView = sectionTitleTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandoverDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandoverDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null; then no layout parameters are derived from it, and attachToParent must
    // be false.
    View root = inflater.inflate(R.layout.handover_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandoverDataItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.articlesRecyclerView;
      // bind only locates the nested RecyclerView; nothing in this class assigns it an adapter or
      // layout manager.
      RecyclerView articlesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articlesRecyclerView == null) {
        break missingId;
      }

      id = R.id.sectionTitleTextView;
      MaterialTextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new HandoverDataItemBinding((ConstraintLayout) rootView, articlesRecyclerView,
          sectionTitleTextView, separatorView);
    }
    // id still holds the first id whose lookup failed, for example separatorView when only the
    // separator is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
