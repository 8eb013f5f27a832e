/*
 * Gives typed access to the four child views of the order_product_item layout: three text views
 * and an image. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each id under that root in a fixed order. It returns an instance only if all four are found;
 * otherwise it throws NullPointerException naming the first id that returned null.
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

public final class OrderProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView amountTextView;

  @NonNull
  public final MaterialTextView priceNameTextView;

  /**
   * A plain ImageView; the cast inside findChildViewById succeeds for any ImageView subclass the
   * layout uses.
   */
  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final MaterialTextView productNameTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private OrderProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView amountTextView, @NonNull MaterialTextView priceNameTextView,
      @NonNull ImageView productIcon, @NonNull MaterialTextView productNameTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.priceNameTextView = priceNameTextView;
    this.productIcon = productIcon;
    this.productNameTextView = productNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item root rather than parent.
    // Attaching then happens by hand, and only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.order_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderProductItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups go amountTextView, priceNameTextView, productIcon, productNameTextView. If
    // productIcon and productNameTextView are both missing, id is left at productIcon when the
    // break exits, so only productIcon is reported.
    missingId: {
      id = R.id.amountTextView;
      MaterialTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.priceNameTextView;
      MaterialTextView priceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceNameTextView == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new OrderProductItemBinding((ConstraintLayout) rootView, amountTextView,
          priceNameTextView, productIcon, productNameTextView);
    }
    // Turns the numeric id into the package:type/entry form for the message; a missing productIcon
    // gives a message ending in id/productIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
