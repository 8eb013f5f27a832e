/*
 * Gives typed access to the views of the order_card layout so callers do not have to look each one
 * up. Both inflate overloads inflate the layout and pass its root to bind. bind looks up twelve
 * child ids in a fixed order. It either builds an instance holding all twelve views or throws
 * NullPointerException naming the first id it could not find. The constructor is private, so every
 * instance comes from bind and every field refers to a view that was found.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class OrderCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given view to ConstraintLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addProductsButton;

  @NonNull
  public final MaterialButton completeOrderButton;

  @NonNull
  public final MaterialTextView emptyOrderTextView;

  @NonNull
  public final ConstraintLayout mainContentLayout;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references. bind
   * finds it under the id ongoing_order_group_1, whose name differs in form from this field's
   * name.
   */
  @NonNull
  public final Group ongoingOrderGroup1;

  @NonNull
  public final RecyclerView orderProductsRecyclerView;

  @NonNull
  public final ProgressBar orderProgressBar;

  @NonNull
  public final MaterialTextView orderStatusTextView;

  @NonNull
  public final View separatorOrderView;

  /**
   * Shimmer container around the upfront-total area; no method of this class starts or stops its
   * animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerUpfrontContainer;

  @NonNull
  public final MaterialTextView totalUpfrontTextView;

  @NonNull
  public final MaterialTextView upfrontTitleTextView;

  /**
   * Private, so bind is the only way to get an instance. It stores the references without checking
   * them and relies on bind having already rejected nulls.
   */
  private OrderCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addProductsButton, @NonNull MaterialButton completeOrderButton,
      @NonNull MaterialTextView emptyOrderTextView, @NonNull ConstraintLayout mainContentLayout,
      @NonNull Group ongoingOrderGroup1, @NonNull RecyclerView orderProductsRecyclerView,
      @NonNull ProgressBar orderProgressBar, @NonNull MaterialTextView orderStatusTextView,
      @NonNull View separatorOrderView, @NonNull ShimmerFrameLayout shimmerUpfrontContainer,
      @NonNull MaterialTextView totalUpfrontTextView,
      @NonNull MaterialTextView upfrontTitleTextView) {
    this.rootView = rootView;
    this.addProductsButton = addProductsButton;
    this.completeOrderButton = completeOrderButton;
    this.emptyOrderTextView = emptyOrderTextView;
    this.mainContentLayout = mainContentLayout;
    this.ongoingOrderGroup1 = ongoingOrderGroup1;
    this.orderProductsRecyclerView = orderProductsRecyclerView;
    this.orderProgressBar = orderProgressBar;
    this.orderStatusTextView = orderStatusTextView;
    this.separatorOrderView = separatorOrderView;
    this.shimmerUpfrontContainer = shimmerUpfrontContainer;
    this.totalUpfrontTextView = totalUpfrontTextView;
    this.upfrontTitleTextView = upfrontTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so nothing is attached and no container supplies layout params for the root.
   */
  @NonNull
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than parent, while a non-null parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.order_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the view that failed and skips
    // the return to reach the throw. The lookups run in this order, so when several views are
    // missing only the earliest is reported; for example, addProductsButton is reported before
    // completeOrderButton.
    missingId: {
      id = R.id.addProductsButton;
      MaterialButton addProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (addProductsButton == null) {
        break missingId;
      }

      id = R.id.completeOrderButton;
      MaterialButton completeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (completeOrderButton == null) {
        break missingId;
      }

      id = R.id.emptyOrderTextView;
      MaterialTextView emptyOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrderTextView == null) {
        break missingId;
      }

      id = R.id.mainContentLayout;
      ConstraintLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.ongoing_order_group_1;
      Group ongoingOrderGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (ongoingOrderGroup1 == null) {
        break missingId;
      }

      id = R.id.orderProductsRecyclerView;
      RecyclerView orderProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderProgressBar;
      ProgressBar orderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressBar == null) {
        break missingId;
      }

      id = R.id.orderStatusTextView;
      MaterialTextView orderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      id = R.id.separatorOrderView;
      View separatorOrderView = ViewBindings.findChildViewById(rootView, id);
      if (separatorOrderView == null) {
        break missingId;
      }

      id = R.id.shimmerUpfrontContainer;
      ShimmerFrameLayout shimmerUpfrontContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerUpfrontContainer == null) {
        break missingId;
      }

      id = R.id.totalUpfrontTextView;
      MaterialTextView totalUpfrontTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalUpfrontTextView == null) {
        break missingId;
      }

      id = R.id.upfrontTitleTextView;
      MaterialTextView upfrontTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (upfrontTitleTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new OrderCardBinding((ConstraintLayout) rootView, addProductsButton,
          completeOrderButton, emptyOrderTextView, mainContentLayout, ongoingOrderGroup1,
          orderProductsRecyclerView, orderProgressBar, orderStatusTextView, separatorOrderView,
          shimmerUpfrontContainer, totalUpfrontTextView, upfrontTitleTextView);
    }
    // getResourceName returns the package:type/entry form. A missing orderProgressBar therefore
    // gives a message ending in id/orderProgressBar, preceded by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
