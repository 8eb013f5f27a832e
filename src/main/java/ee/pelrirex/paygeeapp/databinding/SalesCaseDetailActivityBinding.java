/*
 * Holds typed references to the views of the sales case detail screen: the content layout, the
 * order-items and unlock-tokens lists, the payment-info and unlock-tokens cards with their labels,
 * the payment number and total downpayment text, a progress bar and the transfer-money button.
 * inflate builds the tree from R.layout.sales_case_detail_activity and passes its root to bind,
 * and bind can also be called on a tree inflated elsewhere. bind resolves all thirteen children by
 * ID, in alphabetical order of their field names. It stops at the first missing one with a
 * NullPointerException naming that ID. The root itself must be a ConstraintLayout.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class SalesCaseDetailActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). Unlike the child fields, it is not looked up by ID; it is the
   * view passed to bind, cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView orderItemsRecyclerView;

  @NonNull
  public final MaterialTextView orderLabel;

  @NonNull
  public final MaterialCardView paymentInfoCard;

  @NonNull
  public final MaterialTextView paymentInfoLabel;

  @NonNull
  public final MaterialTextView paymentNumberLabel;

  @NonNull
  public final MaterialTextView paymentNumberTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView totalDownpaymentTextView;

  @NonNull
  public final MaterialButton transferMoneyButton;

  @NonNull
  public final MaterialCardView unlockTokensCard;

  @NonNull
  public final MaterialTextView unlockTokensLabel;

  @NonNull
  public final RecyclerView unlockTokensRecyclerView;

  /**
   * Called only from bind, which reaches this point only after every lookup returned non-null.
   */
  private SalesCaseDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView orderItemsRecyclerView,
      @NonNull MaterialTextView orderLabel, @NonNull MaterialCardView paymentInfoCard,
      @NonNull MaterialTextView paymentInfoLabel, @NonNull MaterialTextView paymentNumberLabel,
      @NonNull MaterialTextView paymentNumberTextView, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView totalDownpaymentTextView,
      @NonNull MaterialButton transferMoneyButton, @NonNull MaterialCardView unlockTokensCard,
      @NonNull MaterialTextView unlockTokensLabel,
      @NonNull RecyclerView unlockTokensRecyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.orderItemsRecyclerView = orderItemsRecyclerView;
    this.orderLabel = orderLabel;
    this.paymentInfoCard = paymentInfoCard;
    this.paymentInfoLabel = paymentInfoLabel;
    this.paymentNumberLabel = paymentNumberLabel;
    this.paymentNumberTextView = paymentNumberTextView;
    this.progressBar = progressBar;
    this.totalDownpaymentTextView = totalDownpaymentTextView;
    this.transferMoneyButton = transferMoneyButton;
    this.unlockTokensCard = unlockTokensCard;
    this.unlockTokensLabel = unlockTokensLabel;
    this.unlockTokensRecyclerView = unlockTokensRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesCaseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesCaseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater because with true it would return parent instead of the new
    // root, and bind would then search and cast the wrong view. Attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.sales_case_detail_activity, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but is dereferenced here, so attachToParent true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesCaseDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so when a null result breaks out of this block, id still
    // identifies the view that was not found.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.orderItemsRecyclerView;
      RecyclerView orderItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderLabel;
      MaterialTextView orderLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderLabel == null) {
        break missingId;
      }

      id = R.id.paymentInfoCard;
      MaterialCardView paymentInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoCard == null) {
        break missingId;
      }

      id = R.id.paymentInfoLabel;
      MaterialTextView paymentInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoLabel == null) {
        break missingId;
      }

      id = R.id.paymentNumberLabel;
      MaterialTextView paymentNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumberLabel == null) {
        break missingId;
      }

      id = R.id.paymentNumberTextView;
      MaterialTextView paymentNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumberTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.totalDownpaymentTextView;
      MaterialTextView totalDownpaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalDownpaymentTextView == null) {
        break missingId;
      }

      id = R.id.transferMoneyButton;
      MaterialButton transferMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (transferMoneyButton == null) {
        break missingId;
      }

      id = R.id.unlockTokensCard;
      MaterialCardView unlockTokensCard = ViewBindings.findChildViewById(rootView, id);
      if (unlockTokensCard == null) {
        break missingId;
      }

      id = R.id.unlockTokensLabel;
      MaterialTextView unlockTokensLabel = ViewBindings.findChildViewById(rootView, id);
      if (unlockTokensLabel == null) {
        break missingId;
      }

      id = R.id.unlockTokensRecyclerView;
      RecyclerView unlockTokensRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unlockTokensRecyclerView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The unchecked root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new SalesCaseDetailActivityBinding((ConstraintLayout) rootView, contentLayout,
          orderItemsRecyclerView, orderLabel, paymentInfoCard, paymentInfoLabel,
          paymentNumberLabel, paymentNumberTextView, progressBar, totalDownpaymentTextView,
          transferMoneyButton, unlockTokensCard, unlockTokensLabel, unlockTokensRecyclerView);
    }
    // Example: if transferMoneyButton is absent, the nine earlier lookups pass, id is
    // R.id.transferMoneyButton, the three later views are never searched, and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
