/*
 * Binds one sales case row: a customer avatar, the customer name, a state text view and the row's
 * root layout. inflate creates R.layout.sales_case_item and passes it to bind. bind finds the
 * three child views by ID and throws with the name of the first absent one. The root
 * ConstraintLayout is stored twice: as the private root behind getRoot() and as the public
 * mySaleItem field.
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

public final class SalesCaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customerAvatarImage;

  @NonNull
  public final MaterialTextView customerNameTextView;

  /**
   * Same object as the root. bind casts the root for this field instead of searching for it by ID.
   */
  @NonNull
  public final ConstraintLayout mySaleItem;

  @NonNull
  public final MaterialTextView salescaseStateTextView;

  private SalesCaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customerAvatarImage, @NonNull MaterialTextView customerNameTextView,
      @NonNull ConstraintLayout mySaleItem, @NonNull MaterialTextView salescaseStateTextView) {
    this.rootView = rootView;
    this.customerAvatarImage = customerAvatarImage;
    this.customerNameTextView = customerNameTextView;
    this.mySaleItem = mySaleItem;
    this.salescaseStateTextView = salescaseStateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root that parent's layout params
    // without adding it, which suits callers that add the view themselves later.
    View root = inflater.inflate(R.layout.sales_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesCaseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customerAvatarImage;
      ImageView customerAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (customerAvatarImage == null) {
        break missingId;
      }

      id = R.id.customerNameTextView;
      MaterialTextView customerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step can never break out of the block; it can
      // only throw ClassCastException for a root of another type. id still holds
      // R.id.customerNameTextView at this point.
      ConstraintLayout mySaleItem = (ConstraintLayout) rootView;

      id = R.id.salescaseStateTextView;
      MaterialTextView salescaseStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (salescaseStateTextView == null) {
        break missingId;
      }

      return new SalesCaseItemBinding((ConstraintLayout) rootView, customerAvatarImage,
          customerNameTextView, mySaleItem, salescaseStateTextView);
    }
    // id is one of the three looked-up IDs, never the root's, because the root is never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
