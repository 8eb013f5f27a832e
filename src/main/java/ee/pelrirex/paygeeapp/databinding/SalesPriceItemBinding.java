/*
 * Gives typed, final references to the children of the sales_price_item layout so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, which can also be called on a
 * root inflated elsewhere. bind builds an instance only when every required child is found. It
 * reuses the root itself as salesPriceContainerLayout, so that field and getRoot return the same
 * ConstraintLayout.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class SalesPriceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chipDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView onLoanTextView;

  @NonNull
  public final Chip onlineOnlyChip;

  @NonNull
  public final Chip requiresCollateralChip;

  @NonNull
  public final ConstraintLayout salesPriceContainerLayout;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final View transparentGreyMask;

  @NonNull
  public final MaterialTextView upfrontTextView;

  private SalesPriceItemBinding(@NonNull ConstraintLayout rootView, @NonNull View chipDivider,
      @NonNull View divider, @NonNull MaterialTextView onLoanTextView,
      @NonNull Chip onlineOnlyChip, @NonNull Chip requiresCollateralChip,
      @NonNull ConstraintLayout salesPriceContainerLayout, @NonNull MaterialTextView titleTextView,
      @NonNull View transparentGreyMask, @NonNull MaterialTextView upfrontTextView) {
    this.rootView = rootView;
    this.chipDivider = chipDivider;
    this.divider = divider;
    this.onLoanTextView = onLoanTextView;
    this.onlineOnlyChip = onlineOnlyChip;
    this.requiresCollateralChip = requiresCollateralChip;
    this.salesPriceContainerLayout = salesPriceContainerLayout;
    this.titleTextView = titleTextView;
    this.transparentGreyMask = transparentGreyMask;
    this.upfrontTextView = upfrontTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than parent; parent
    // only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.sales_price_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesPriceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this block leaves it naming the first
    // absent view in the order checked; if chipDivider is found but divider is not, the exception
    // names divider.
    missingId: {
      id = R.id.chipDivider;
      View chipDivider = ViewBindings.findChildViewById(rootView, id);
      if (chipDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.onLoanTextView;
      MaterialTextView onLoanTextView = ViewBindings.findChildViewById(rootView, id);
      if (onLoanTextView == null) {
        break missingId;
      }

      id = R.id.onlineOnlyChip;
      Chip onlineOnlyChip = ViewBindings.findChildViewById(rootView, id);
      if (onlineOnlyChip == null) {
        break missingId;
      }

      id = R.id.requiresCollateralChip;
      Chip requiresCollateralChip = ViewBindings.findChildViewById(rootView, id);
      if (requiresCollateralChip == null) {
        break missingId;
      }

      // No lookup here: the container is the root, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-id exception.
      ConstraintLayout salesPriceContainerLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.transparentGreyMask;
      View transparentGreyMask = ViewBindings.findChildViewById(rootView, id);
      if (transparentGreyMask == null) {
        break missingId;
      }

      id = R.id.upfrontTextView;
      MaterialTextView upfrontTextView = ViewBindings.findChildViewById(rootView, id);
      if (upfrontTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new SalesPriceItemBinding((ConstraintLayout) rootView, chipDivider, divider,
          onLoanTextView, onlineOnlyChip, requiresCollateralChip, salesPriceContainerLayout,
          titleTextView, transparentGreyMask, upfrontTextView);
    }
    // Turns the numeric id into its full resource name so the message identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
