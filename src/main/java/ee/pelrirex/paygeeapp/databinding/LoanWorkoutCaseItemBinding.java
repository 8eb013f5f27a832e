/*
 * Binds the loan_workout_case_item layout, rooted at a CardView, to typed fields for its thirteen
 * child views, including the ConstraintLayout and Barrier that arrange the texts, image and call
 * button. The inflate overloads create the view from the layout and hand it to bind. bind is the
 * only path that runs the private constructor. It resolves every id under the root in a fixed
 * order and either returns a complete holder or throws, naming the first id it could not find.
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

public final class LoanWorkoutCaseItemBinding implements ViewBinding {
  /**
   * The cast CardView that bind received. getRoot returns it, and the class exposes no other
   * public root field.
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
   * Barrier is a ConstraintLayout helper with no drawn content, yet it is still looked up by id
   * and must exist or bind fails.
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

  private LoanWorkoutCaseItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton callCustomerButton,
      @NonNull ConstraintLayout cardContentLayout, @NonNull MaterialTextView catchUpAmountTextView,
      @NonNull ImageView customerImageView, @NonNull MaterialTextView customerNameTextView,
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

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Creates the card detached, with no parent to derive LayoutParams from.
   */
  @NonNull
  public static LoanWorkoutCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanWorkoutCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the card itself rather than parent, while parent
    // still supplies LayoutParams for the card.
    View root = inflater.inflate(R.layout.loan_workout_case_item, parent, false);
    // parent must be non-null here; a null parent with attachToParent true makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView from this layout, or the cast on return fails with
   * ClassCastException after all children are found.
   */
  @NonNull
  public static LoanWorkoutCaseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null, leaving that view's id in id. For
    // example, with both lockedTextView and unlockedTextView absent, only lockedTextView is
    // reported.
    missingId: {
      id = R.id.callCustomerButton;
      // The search starts under rootView, and the result is cast to the declared type on
      // assignment. A matching id on another widget class therefore throws ClassCastException
      // instead of reaching the error below.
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

      // Only reached when all thirteen lookups succeeded, so every @NonNull field of the holder is
      // set.
      return new LoanWorkoutCaseItemBinding((CardView) rootView, callCustomerButton,
          cardContentLayout, catchUpAmountTextView, customerImageView, customerNameTextView,
          customerPhoneNumberTextView, lockedBarrier, lockedTextView, missedFirstPaymentTextView,
          missingToQualityTextView, qualityStatusTextView, statusTextview, unlockedTextView);
    }
    // getResourceName yields the full package:type/entry form of id for the message. An id unknown
    // to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising the error at bind time means no holder ever exists with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
