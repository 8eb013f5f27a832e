/*
 * Binds the sales_product_item layout, whose root holds an icon and a title text view that callers
 * reach directly through the two public fields. bind finds both children by id and fails on the
 * first missing one; inflate wraps layout inflation around bind.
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

public final class SalesProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final MaterialTextView productTitleTextView;

  private SalesProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productIcon, @NonNull MaterialTextView productTitleTextView) {
    this.rootView = rootView;
    this.productIcon = productIcon;
    this.productTitleTextView = productTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static SalesProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only sets layout parameters; attachment happens via addView, so the
    // returned binding always wraps the new item root.
    View root = inflater.inflate(R.layout.sales_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // productIcon is checked first, so if both views are missing the exception names
      // productIcon.
      id = R.id.productIcon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      MaterialTextView productTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SalesProductItemBinding((ConstraintLayout) rootView, productIcon,
          productTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
