/*
 * Binds a product row of a sales case: a product icon, a product name and an amount text view
 * under a ConstraintLayout root. inflate creates R.layout.sales_case_product_item and hands the
 * root to bind. bind looks up amountTextView, productIcon and productNameTextView in that order
 * and throws a NullPointerException naming the first missing ID, so a returned binding has no null
 * fields.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class SalesCaseProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView amountTextView;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final MaterialTextView productNameTextView;

  /**
   * Private, so instances are built only by bind after all three lookups succeed.
   */
  private SalesCaseProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView amountTextView, @NonNull ImageView productIcon,
      @NonNull MaterialTextView productNameTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.productIcon = productIcon;
    this.productNameTextView = productNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesCaseProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesCaseProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the new root, not parent, is returned
    // and bound.
    View root = inflater.inflate(R.layout.sales_case_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesCaseProductItemBinding bind(@NonNull View rootView) {
    int id;
    // If productIcon is missing, id is R.id.productIcon when the block is left, and
    // productNameTextView is never searched.
    missingId: {
      id = R.id.amountTextView;
      MaterialTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.productIcon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      MaterialTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SalesCaseProductItemBinding((ConstraintLayout) rootView, amountTextView,
          productIcon, productNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
