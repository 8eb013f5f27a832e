/*
 * Binds the add-product fragment layout: a ConstraintLayout root with a progress bar and a
 * RecyclerView for products. inflate() creates the views and bind() checks for both children,
 * throwing a NullPointerException that names the first one missing. getRoot() returns the root
 * passed to bind().
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.pelrirex.paygeeapp.R;

public final class AddProductFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView salesProductsRecyclerView;

  private AddProductFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView salesProductsRecyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.salesProductsRecyclerView = salesProductsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, reaches bind(). Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.add_product_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through a break skips the constructor and goes straight to the throw. For
    // example, if progressBar is found but salesProductsRecyclerView is not, id ends as
    // R.id.salesProductsRecyclerView.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.salesProductsRecyclerView;
      RecyclerView salesProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (salesProductsRecyclerView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException if the layout root is of
      // another type.
      return new AddProductFragmentBinding((ConstraintLayout) rootView, progressBar,
          salesProductsRecyclerView);
    }
    // Resolves the failing ID to its resource name, so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
