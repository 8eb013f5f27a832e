/*
 * Holds typed references to the views of the loan_credit_details_layout resource, whose root is a
 * LinearLayoutCompat. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each of twelve child views by id and builds the holder only when every one is present.
 * Otherwise it throws with the name of the first missing id. The fields are final and set once in
 * the private constructor, so a holder only exists after every lookup has succeeded.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class LoanCreditDetailsLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind passes the same cast root object here and into the public
   * rootView field, so both fields refer to one view.
   */
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final MaterialTextView dailyRateLabel;

  @NonNull
  public final MaterialTextView dailyRateTextView;

  @NonNull
  public final MaterialTextView lastPaymentLabel;

  @NonNull
  public final MaterialTextView loanEndAtTextView;

  @NonNull
  public final MaterialTextView loanEndLabel;

  @NonNull
  public final MaterialTextView loanStartedAtLabel;

  @NonNull
  public final MaterialTextView loanStartedAtTextView;

  @NonNull
  public final MaterialTextView monthlyRateLabel;

  @NonNull
  public final MaterialTextView monthlyRateTextView;

  @NonNull
  public final MaterialCardView paymentInfoCard;

  @NonNull
  public final MaterialTextView paymentPlanLabel;

  @NonNull
  public final MaterialTextView paymentPlanTextView;

  @NonNull
  public final LinearLayoutCompat rootView;

  private LoanCreditDetailsLayoutBinding(@NonNull LinearLayoutCompat rootView_,
      @NonNull MaterialTextView dailyRateLabel, @NonNull MaterialTextView dailyRateTextView,
      @NonNull MaterialTextView lastPaymentLabel, @NonNull MaterialTextView loanEndAtTextView,
      @NonNull MaterialTextView loanEndLabel, @NonNull MaterialTextView loanStartedAtLabel,
      @NonNull MaterialTextView loanStartedAtTextView, @NonNull MaterialTextView monthlyRateLabel,
      @NonNull MaterialTextView monthlyRateTextView, @NonNull MaterialCardView paymentInfoCard,
      @NonNull MaterialTextView paymentPlanLabel, @NonNull MaterialTextView paymentPlanTextView,
      @NonNull LinearLayoutCompat rootView) {
    this.rootView_ = rootView_;
    this.dailyRateLabel = dailyRateLabel;
    this.dailyRateTextView = dailyRateTextView;
    this.lastPaymentLabel = lastPaymentLabel;
    this.loanEndAtTextView = loanEndAtTextView;
    this.loanEndLabel = loanEndLabel;
    this.loanStartedAtLabel = loanStartedAtLabel;
    this.loanStartedAtTextView = loanStartedAtTextView;
    this.monthlyRateLabel = monthlyRateLabel;
    this.monthlyRateTextView = monthlyRateTextView;
    this.paymentInfoCard = paymentInfoCard;
    this.paymentPlanLabel = paymentPlanLabel;
    this.paymentPlanTextView = paymentPlanTextView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView_;
  }

  /**
   * With a null parent, the root's layout_ attributes produce no LayoutParams, and the view is
   * left detached for the caller to add.
   */
  @NonNull
  public static LoanCreditDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanCreditDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true LayoutInflater would return the parent
    // rather than the root, and bind needs the root. The parent is still used to build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.loan_credit_details_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. The cast before construction requires it to
   * be a LinearLayoutCompat, otherwise ClassCastException is thrown even when all children are
   * found.
   */
  @NonNull
  public static LoanCreditDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id and then breaks out on null, so after the block id
    // names the first view that was not found. For example, if dailyRateTextView and
    // paymentPlanLabel are both absent, id is R.id.dailyRateTextView and only that name appears in
    // the error.
    missingId: {
      id = R.id.dailyRateLabel;
      // findChildViewById searches below rootView, and its result is cast to the local variable's
      // type on assignment. So a view with the right id but a different class fails with
      // ClassCastException rather than the missing-view error.
      MaterialTextView dailyRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyRateLabel == null) {
        break missingId;
      }

      id = R.id.dailyRateTextView;
      MaterialTextView dailyRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dailyRateTextView == null) {
        break missingId;
      }

      id = R.id.lastPaymentLabel;
      MaterialTextView lastPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentLabel == null) {
        break missingId;
      }

      id = R.id.loanEndAtTextView;
      MaterialTextView loanEndAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (loanEndAtTextView == null) {
        break missingId;
      }

      id = R.id.loanEndLabel;
      MaterialTextView loanEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (loanEndLabel == null) {
        break missingId;
      }

      id = R.id.loanStartedAtLabel;
      MaterialTextView loanStartedAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (loanStartedAtLabel == null) {
        break missingId;
      }

      id = R.id.loanStartedAtTextView;
      MaterialTextView loanStartedAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (loanStartedAtTextView == null) {
        break missingId;
      }

      id = R.id.monthlyRateLabel;
      MaterialTextView monthlyRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRateLabel == null) {
        break missingId;
      }

      id = R.id.monthlyRateTextView;
      MaterialTextView monthlyRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRateTextView == null) {
        break missingId;
      }

      id = R.id.paymentInfoCard;
      MaterialCardView paymentInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoCard == null) {
        break missingId;
      }

      id = R.id.paymentPlanLabel;
      MaterialTextView paymentPlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanLabel == null) {
        break missingId;
      }

      id = R.id.paymentPlanTextView;
      MaterialTextView paymentPlanTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanTextView == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call. Both casts give the same object,
      // which fills rootView_ and rootView.
      LinearLayoutCompat rootView_ = (LinearLayoutCompat) rootView;

      return new LoanCreditDetailsLayoutBinding((LinearLayoutCompat) rootView, dailyRateLabel,
          dailyRateTextView, lastPaymentLabel, loanEndAtTextView, loanEndLabel, loanStartedAtLabel,
          loanStartedAtTextView, monthlyRateLabel, monthlyRateTextView, paymentInfoCard,
          paymentPlanLabel, paymentPlanTextView, rootView_);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and would throw Resources.NotFoundException for an
    // id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the fields are final and @NonNull, no holder is built with a gap; an incomplete
    // layout fails here at bind time instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
