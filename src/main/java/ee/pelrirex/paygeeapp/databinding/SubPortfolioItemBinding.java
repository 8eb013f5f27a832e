/*
 * Binds the sub_portfolio_item layout, whose top-level view is a CardView, to typed references for
 * its thirteen ID'd child views. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both routes end in bind, which looks up
 * every child, fails on the first one missing, and only then calls the private constructor. The
 * resulting object holds no state beyond these final view references, so callers reach each part
 * of the card through its field and the whole card through getRoot.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class SubPortfolioItemBinding implements ViewBinding {
  /**
   * The layout's top-level card, kept private and exposed only through getRoot, so callers add or
   * remove the whole item as one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton callCustomerButton;

  @NonNull
  public final ConstraintLayout cardContentLayout;

  @NonNull
  public final MaterialTextView catchUpAmountTextView;

  @NonNull
  public final ImageView customerImageView;

  @NonNull
  public final MaterialTextView customerNameTextView;

  @NonNull
  public final MaterialTextView customerPhoneNumberTextView;

  /**
   * A ConstraintLayout helper rather than a visible widget; it is still bound, so its ID must
   * exist in the layout just like the text views, or bind fails.
   */
  @NonNull
  public final Barrier lockedBarrier;

  @NonNull
  public final AppCompatTextView lockedTextView;

  @NonNull
  public final MaterialTextView missedFirstPaymentTextView;

  @NonNull
  public final MaterialTextView missingToQualityTextView;

  @NonNull
  public final MaterialTextView qualityStatusTextView;

  @NonNull
  public final MaterialTextView statusTextview;

  @NonNull
  public final AppCompatTextView unlockedTextView;

  /**
   * Private so that every instance comes from bind, which reaches this call only after all
   * thirteen lookups returned non-null views.
   */
  private SubPortfolioItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton callCustomerButton,
      @NonNull ConstraintLayout cardContentLayout,
      @NonNull MaterialTextView catchUpAmountTextView, @NonNull ImageView customerImageView,
      @NonNull MaterialTextView customerNameTextView,
      @NonNull MaterialTextView customerPhoneNumberTextView, @NonNull Barrier lockedBarrier,
      @NonNull AppCompatTextView lockedTextView,
      @NonNull MaterialTextView missedFirstPaymentTextView,
      @NonNull MaterialTextView missingToQualityTextView,
      @NonNull MaterialTextView qualityStatusTextView, @NonNull MaterialTextView statusTextview,
      @NonNull AppCompatTextView unlockedTextView) {
    this.rootView = rootView;
    this.callCustomerButton = callCustomerButton;
    this.cardContentLayout = cardContentLayout;
    this.catchUpAmountTextView = catchUpAmountTextView;
    this.customerImageView = customerImageView;
    this.customerNameTextView = customerNameTextView;
    this.customerPhoneNumberTextView = customerPhoneNumberTextView;
    this.lockedBarrier = lockedBarrier;
    this.lockedTextView = lockedTextView;
    this.missedFirstPaymentTextView = missedFirstPaymentTextView;
    this.missingToQualityTextView = missingToQualityTextView;
    this.qualityStatusTextView = qualityStatusTextView;
    this.statusTextview = statusTextview;
    this.unlockedTextView = unlockedTextView;
  }

  /**
   * Returns the CardView itself, which is what a caller adds to a container.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached; same as inflate(inflater, null, false).
   */
  @NonNull
  public static SubPortfolioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubPortfolioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent for the root, while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.sub_portfolio_item, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException; the view is added only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacks lockedTextView, the seven lookups before it succeed, id is left
   * at R.id.lockedTextView, and the exception names that resource.
   */
  @NonNull
  public static SubPortfolioItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call, with id
    // still holding the ID of the view that was not found.
    missingId: {
      id = R.id.callCustomerButton;
      AppCompatImageButton callCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (callCustomerButton == null) {
        break missingId;
      }

      id = R.id.cardContentLayout;
      ConstraintLayout cardContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardContentLayout == null) {
        break missingId;
      }

      id = R.id.catchUpAmountTextView;
      MaterialTextView catchUpAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (catchUpAmountTextView == null) {
        break missingId;
      }

      id = R.id.customerImageView;
      ImageView customerImageView = ViewBindings.findChildViewById(rootView, id);
      if (customerImageView == null) {
        break missingId;
      }

      id = R.id.customerNameTextView;
      MaterialTextView customerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTextView == null) {
        break missingId;
      }

      id = R.id.customerPhoneNumberTextView;
      MaterialTextView customerPhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.lockedBarrier;
      Barrier lockedBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lockedBarrier == null) {
        break missingId;
      }

      id = R.id.lockedTextView;
      AppCompatTextView lockedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockedTextView == null) {
        break missingId;
      }

      id = R.id.missedFirstPaymentTextView;
      MaterialTextView missedFirstPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (missedFirstPaymentTextView == null) {
        break missingId;
      }

      id = R.id.missingToQualityTextView;
      MaterialTextView missingToQualityTextView = ViewBindings.findChildViewById(rootView, id);
      if (missingToQualityTextView == null) {
        break missingId;
      }

      id = R.id.qualityStatusTextView;
      MaterialTextView qualityStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (qualityStatusTextView == null) {
        break missingId;
      }

      id = R.id.statusTextview;
      MaterialTextView statusTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview == null) {
        break missingId;
      }

      id = R.id.unlockedTextView;
      AppCompatTextView unlockedTextView = ViewBindings.findChildViewById(rootView, id);
      if (unlockedTextView == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a CardView; any other root type throws
      // ClassCastException before a binding is built.
      return new SubPortfolioItemBinding((CardView) rootView, callCustomerButton, cardContentLayout,
          catchUpAmountTextView, customerImageView, customerNameTextView,
          customerPhoneNumberTextView, lockedBarrier, lockedTextView, missedFirstPaymentTextView,
          missingToQualityTextView, qualityStatusTextView, statusTextview, unlockedTextView);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
