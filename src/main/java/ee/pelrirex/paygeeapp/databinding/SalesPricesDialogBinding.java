/*
 * Collects typed references to the children of the sales_prices_dialog layout, including the
 * prices list, the quantity controls, the progress bar and the empty-state text. A caller gets an
 * instance through inflate, which inflates the layout and passes its root to bind, or by calling
 * bind on a root it already has. bind resolves all twelve children before building anything, so an
 * instance either has every field set or is never created. The root is exposed only through
 * getRoot; no public field refers to it.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class SalesPricesDialogBinding implements ViewBinding {
  /**
   * The top-level view; bind casts it to ConstraintLayout, which the layout's root must be.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final ImageView decreaseQuantityButton;

  @NonNull
  public final ImageView increaseQuantityButton;

  @NonNull
  public final MaterialTextView noPricesAvailableTextView;

  @NonNull
  public final RecyclerView pricesRecyclerView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final MaterialTextView productTitleTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout quantityLayout;

  @NonNull
  public final MaterialTextView quantityTextView;

  @NonNull
  public final MaterialTextView selectPaymentTextView;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private SalesPricesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull ImageView decreaseQuantityButton,
      @NonNull ImageView increaseQuantityButton, @NonNull MaterialTextView noPricesAvailableTextView,
      @NonNull RecyclerView pricesRecyclerView, @NonNull ImageView productImageView,
      @NonNull MaterialTextView productTitleTextView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout quantityLayout, @NonNull MaterialTextView quantityTextView,
      @NonNull MaterialTextView selectPaymentTextView, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.decreaseQuantityButton = decreaseQuantityButton;
    this.increaseQuantityButton = increaseQuantityButton;
    this.noPricesAvailableTextView = noPricesAvailableTextView;
    this.pricesRecyclerView = pricesRecyclerView;
    this.productImageView = productImageView;
    this.productTitleTextView = productTitleTextView;
    this.progressBar = progressBar;
    this.quantityLayout = quantityLayout;
    this.quantityTextView = quantityTextView;
    this.selectPaymentTextView = selectPaymentTextView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesPricesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and its own layout parameters
    // are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesPricesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; if parent were attached here, inflate would return parent instead
    // of the new root, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.sales_prices_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesPricesDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.decreaseQuantityButton;
      // findChildViewById is generic, so the type comes from this assignment; a view under this id
      // of an incompatible class throws ClassCastException here instead of the missing-view
      // exception.
      ImageView decreaseQuantityButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseQuantityButton == null) {
        break missingId;
      }

      id = R.id.increaseQuantityButton;
      ImageView increaseQuantityButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseQuantityButton == null) {
        break missingId;
      }

      id = R.id.noPricesAvailableTextView;
      MaterialTextView noPricesAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPricesAvailableTextView == null) {
        break missingId;
      }

      id = R.id.pricesRecyclerView;
      RecyclerView pricesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pricesRecyclerView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      MaterialTextView productTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      // quantityLayout and titleLayout are nested ConstraintLayouts found by id, unlike the root,
      // which is cast without a lookup.
      ConstraintLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      MaterialTextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.selectPaymentTextView;
      MaterialTextView selectPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentTextView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed, so a wrong root type is
      // reported only when every child exists.
      return new SalesPricesDialogBinding((ConstraintLayout) rootView, closeButton,
          decreaseQuantityButton, increaseQuantityButton, noPricesAvailableTextView,
          pricesRecyclerView, productImageView, productTitleTextView, progressBar, quantityLayout,
          quantityTextView, selectPaymentTextView, titleLayout);
    }
    // Resolved only on failure, so the successful path makes no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message ends with the resource name; for example, a
    // missing progress bar reports the name for R.id.progressBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
