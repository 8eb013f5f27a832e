/*
 * Keeps typed references to the views of one sales case card, whose root is a MaterialCardView.
 * Either inflate method creates the card and passes its root to bind. bind finds six children by
 * ID and hands them to the private constructor, or throws if any is absent. Callers then fill the
 * public fields and display getRoot.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * A collection of references to the views of the customer sales case item layout.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class CustomerSalesCaseItemBinding implements ViewBinding {
    // The card itself, returned by getRoot with its exact MaterialCardView type.
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialTextView completedSaleTextView;

    @NonNull
    public final MaterialTextView dateTextView;

    @NonNull
    public final MaterialTextView paymentNumberTextView;

    @NonNull
    public final MaterialButton transferMoneyButton;

    @NonNull
    public final MaterialTextView unlockCodeLabel;

    @NonNull
    public final MaterialTextView unlockCodeTextView;

    // Private, so instances come only from bind after all six lookups succeed.
    private CustomerSalesCaseItemBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialTextView completedSaleTextView, @NonNull MaterialTextView dateTextView,
            @NonNull MaterialTextView paymentNumberTextView,
            @NonNull MaterialButton transferMoneyButton, @NonNull MaterialTextView unlockCodeLabel,
            @NonNull MaterialTextView unlockCodeTextView) {
        this.rootView = rootView;
        this.completedSaleTextView = completedSaleTextView;
        this.dateTextView = dateTextView;
        this.paymentNumberTextView = paymentNumberTextView;
        this.transferMoneyButton = transferMoneyButton;
        this.unlockCodeLabel = unlockCodeLabel;
        this.unlockCodeTextView = unlockCodeTextView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerSalesCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the card gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerSalesCaseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and parent only supplies layout params;
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.customer_sales_case_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerSalesCaseItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block past the return, and id still holds the ID that was
    // not found. For example, if transferMoneyButton is absent, three lookups succeed, id equals
    // R.id.transferMoneyButton, and the throw below names it.
    missingId: {
      id = R.id.completedSaleTextView;
      MaterialTextView completedSaleTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedSaleTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      MaterialTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.paymentNumberTextView;
      MaterialTextView paymentNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumberTextView == null) {
        break missingId;
      }

      id = R.id.transferMoneyButton;
      MaterialButton transferMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (transferMoneyButton == null) {
        break missingId;
      }

      id = R.id.unlockCodeLabel;
      MaterialTextView unlockCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (unlockCodeLabel == null) {
        break missingId;
      }

      id = R.id.unlockCodeTextView;
      MaterialTextView unlockCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (unlockCodeTextView == null) {
        break missingId;
      }

      // Assumes the layout root is a MaterialCardView; another root type raises ClassCastException
      // here.
      return new CustomerSalesCaseItemBinding((MaterialCardView) rootView, completedSaleTextView,
          dateTextView, paymentNumberTextView, transferMoneyButton, unlockCodeLabel,
          unlockCodeTextView);
    }
    // Converts the numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
