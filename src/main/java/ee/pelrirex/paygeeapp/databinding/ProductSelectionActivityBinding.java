/*
 * Binds the product selection screen's root ConstraintLayout, a RecyclerView, a MaterialTextView,
 * and a nested ToolbarBinding built from the view found under fendavelToolbar. inflate produces
 * R.layout.product_selection_activity and passes its root to bind. bind finds each id in order,
 * wraps the toolbar view in its own binding, and throws naming the first id it cannot find.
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

public final class ProductSelectionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for a sub-tree rather than a single view; the toolbar's views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarBinding fendavelToolbar;

  @NonNull
  public final RecyclerView productSelectionRecyclerView;

  @NonNull
  public final MaterialTextView selectItemTextView;

  private ProductSelectionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding fendavelToolbar,
      @NonNull RecyclerView productSelectionRecyclerView,
      @NonNull MaterialTextView selectItemTextView) {
    this.rootView = rootView;
    this.fendavelToolbar = fendavelToolbar;
    this.productSelectionRecyclerView = productSelectionRecyclerView;
    this.selectItemTextView = selectItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ProductSelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root for bind; when attachment is
    // requested, it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_selection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSelectionActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fendavelToolbar;
      // Found as a plain View because it is handed on to ToolbarBinding.bind instead of being
      // stored directly; here only its presence is checked.
      View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fendavelToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the toolbar binding is created even when a later id
      // turns out to be missing.
      ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);

      id = R.id.productSelectionRecyclerView;
      RecyclerView productSelectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productSelectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectItemTextView;
      MaterialTextView selectItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectItemTextView == null) {
        break missingId;
      }

      return new ProductSelectionActivityBinding((ConstraintLayout) rootView,
          binding_fendavelToolbar, productSelectionRecyclerView, selectItemTextView);
    }
    // Names the first missing id in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
