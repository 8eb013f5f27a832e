/*
 * Wraps the account-info layout, whose root is a LinearLayoutCompat holding a payment card and
 * label/value text-view pairs, so callers reach each view through a typed field instead of
 * repeated lookups. The layout is inflated by inflate(), and bind() then looks up every required
 * child, building the binding only when all of them exist. If any child is absent, bind() throws a
 * NullPointerException naming that view's resource ID. The binding never changes after
 * construction, and getRoot() returns the same root view that bind() received.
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

public final class AccountInfoLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot(); it holds the very same object as the public rootView field, since bind()
   * passes one view for both constructor arguments.
   */
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final MaterialTextView accountInfoLabel;

  @NonNull
  public final MaterialTextView daysForQualityLabel;

  @NonNull
  public final MaterialTextView daysForQualityTextView;

  @NonNull
  public final MaterialTextView daysOverdueLabel;

  @NonNull
  public final MaterialTextView daysOverdueTextView;

  @NonNull
  public final MaterialTextView lockedPercentageLabel;

  @NonNull
  public final MaterialTextView lockedPercentageTextView;

  @NonNull
  public final MaterialTextView lockedStatusLabel;

  @NonNull
  public final MaterialTextView lockedStatusTextView;

  @NonNull
  public final MaterialTextView lockoutDaysLabel;

  @NonNull
  public final MaterialTextView lockoutDaysTextView;

  @NonNull
  public final MaterialTextView pastDaysUnpaidLabel;

  @NonNull
  public final MaterialTextView pastDaysUnpaidTextView;

  /**
   * The only card-typed field; every other child field except the two root fields is a
   * MaterialTextView.
   */
  @NonNull
  public final MaterialCardView paymentInfoCard;

  @NonNull
  public final MaterialTextView qualityAmountLabel;

  @NonNull
  public final MaterialTextView qualityAmountTextView;

  @NonNull
  public final MaterialTextView qualityStatusLabel;

  @NonNull
  public final MaterialTextView qualityStatusTextView;

  @NonNull
  public final MaterialTextView remainingBalanceLabel;

  @NonNull
  public final MaterialTextView remainingBalanceTextView;

  /**
   * Not a separate child: bind() fills it by casting the root view itself, so it is the same
   * instance that getRoot() returns.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView totalCatchUpLabel;

  @NonNull
  public final MaterialTextView totalCatchUpTextView;

  /**
   * Private, so bind() is the only way to build an instance, and it calls this only after every
   * lookup has succeeded; the root arrives twice, as rootView and rootView2.
   */
  private AccountInfoLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView accountInfoLabel, @NonNull MaterialTextView daysForQualityLabel,
      @NonNull MaterialTextView daysForQualityTextView, @NonNull MaterialTextView daysOverdueLabel,
      @NonNull MaterialTextView daysOverdueTextView,
      @NonNull MaterialTextView lockedPercentageLabel,
      @NonNull MaterialTextView lockedPercentageTextView,
      @NonNull MaterialTextView lockedStatusLabel, @NonNull MaterialTextView lockedStatusTextView,
      @NonNull MaterialTextView lockoutDaysLabel, @NonNull MaterialTextView lockoutDaysTextView,
      @NonNull MaterialTextView pastDaysUnpaidLabel,
      @NonNull MaterialTextView pastDaysUnpaidTextView,
      @NonNull MaterialCardView paymentInfoCard, @NonNull MaterialTextView qualityAmountLabel,
      @NonNull MaterialTextView qualityAmountTextView,
      @NonNull MaterialTextView qualityStatusLabel,
      @NonNull MaterialTextView qualityStatusTextView,
      @NonNull MaterialTextView remainingBalanceLabel,
      @NonNull MaterialTextView remainingBalanceTextView,
      @NonNull LinearLayoutCompat rootView2, @NonNull MaterialTextView totalCatchUpLabel,
      @NonNull MaterialTextView totalCatchUpTextView) {
    // Stores the reference as given; the binding holds views owned by the inflated hierarchy.
    this.rootView_ = rootView;
    this.accountInfoLabel = accountInfoLabel;
    this.daysForQualityLabel = daysForQualityLabel;
    this.daysForQualityTextView = daysForQualityTextView;
    this.daysOverdueLabel = daysOverdueLabel;
    this.daysOverdueTextView = daysOverdueTextView;
    this.lockedPercentageLabel = lockedPercentageLabel;
    this.lockedPercentageTextView = lockedPercentageTextView;
    this.lockedStatusLabel = lockedStatusLabel;
    this.lockedStatusTextView = lockedStatusTextView;
    this.lockoutDaysLabel = lockoutDaysLabel;
    this.lockoutDaysTextView = lockoutDaysTextView;
    this.pastDaysUnpaidLabel = pastDaysUnpaidLabel;
    this.pastDaysUnpaidTextView = pastDaysUnpaidTextView;
    this.paymentInfoCard = paymentInfoCard;
    this.qualityAmountLabel = qualityAmountLabel;
    this.qualityAmountTextView = qualityAmountTextView;
    this.qualityStatusLabel = qualityStatusLabel;
    this.qualityStatusTextView = qualityStatusTextView;
    this.remainingBalanceLabel = remainingBalanceLabel;
    this.remainingBalanceTextView = remainingBalanceTextView;
    this.rootView = rootView2;
    this.totalCatchUpLabel = totalCatchUpLabel;
    this.totalCatchUpTextView = totalCatchUpTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view bind() was given, which is the inflated layout root and not any parent it
    // was added to.
    return rootView_;
  }

  @NonNull
  public static AccountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater.inflate returns the parent instead
    // of the layout root when it attaches. The parent is still passed so the root gets layout
    // params fitting that parent.
    View root = inflater.inflate(R.layout.account_info_layout, parent, false);
    if (attachToParent) {
      // attachToParent=true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind() sees the layout root whether or not it was attached, so the required-view checks
    // behave the same either way.
    return bind(root);
  }

  @NonNull
  public static AccountInfoLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Any missing view jumps to the code after this block and throws. The block is left normally
    // only through the return at its end, so a partly filled binding is never built.
    missingId: {
      // Each ID is assigned before its lookup, so a break always leaves id naming the child that
      // was not found.
      id = R.id.accountInfoLabel;
      // A null result means no view with this ID exists under the root. That single case is what
      // the check below handles.
      MaterialTextView accountInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLabel == null) {
        break missingId;
      }

      id = R.id.daysForQualityLabel;
      MaterialTextView daysForQualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysForQualityLabel == null) {
        break missingId;
      }

      id = R.id.daysForQualityTextView;
      MaterialTextView daysForQualityTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysForQualityTextView == null) {
        break missingId;
      }

      id = R.id.daysOverdueLabel;
      MaterialTextView daysOverdueLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysOverdueLabel == null) {
        break missingId;
      }

      id = R.id.daysOverdueTextView;
      MaterialTextView daysOverdueTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysOverdueTextView == null) {
        break missingId;
      }

      id = R.id.lockedPercentageLabel;
      MaterialTextView lockedPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (lockedPercentageLabel == null) {
        break missingId;
      }

      id = R.id.lockedPercentageTextView;
      MaterialTextView lockedPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockedPercentageTextView == null) {
        break missingId;
      }

      id = R.id.lockedStatusLabel;
      MaterialTextView lockedStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (lockedStatusLabel == null) {
        break missingId;
      }

      id = R.id.lockedStatusTextView;
      MaterialTextView lockedStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockedStatusTextView == null) {
        break missingId;
      }

      id = R.id.lockoutDaysLabel;
      MaterialTextView lockoutDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (lockoutDaysLabel == null) {
        break missingId;
      }

      id = R.id.lockoutDaysTextView;
      MaterialTextView lockoutDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockoutDaysTextView == null) {
        break missingId;
      }

      id = R.id.pastDaysUnpaidLabel;
      MaterialTextView pastDaysUnpaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (pastDaysUnpaidLabel == null) {
        break missingId;
      }

      id = R.id.pastDaysUnpaidTextView;
      MaterialTextView pastDaysUnpaidTextView = ViewBindings.findChildViewById(rootView, id);
      if (pastDaysUnpaidTextView == null) {
        break missingId;
      }

      id = R.id.paymentInfoCard;
      MaterialCardView paymentInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoCard == null) {
        break missingId;
      }

      id = R.id.qualityAmountLabel;
      MaterialTextView qualityAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (qualityAmountLabel == null) {
        break missingId;
      }

      id = R.id.qualityAmountTextView;
      MaterialTextView qualityAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (qualityAmountTextView == null) {
        break missingId;
      }

      id = R.id.qualityStatusLabel;
      MaterialTextView qualityStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (qualityStatusLabel == null) {
        break missingId;
      }

      id = R.id.qualityStatusTextView;
      MaterialTextView qualityStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (qualityStatusTextView == null) {
        break missingId;
      }

      id = R.id.remainingBalanceLabel;
      MaterialTextView remainingBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingBalanceLabel == null) {
        break missingId;
      }

      id = R.id.remainingBalanceTextView;
      MaterialTextView remainingBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingBalanceTextView == null) {
        break missingId;
      }

      // The root is cast here without a lookup. If the root is not a LinearLayoutCompat, a
      // ClassCastException is thrown before the two totalCatchUp lookups run.
      LinearLayoutCompat rootView2 = (LinearLayoutCompat) rootView;

      id = R.id.totalCatchUpLabel;
      MaterialTextView totalCatchUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalCatchUpLabel == null) {
        break missingId;
      }

      id = R.id.totalCatchUpTextView;
      MaterialTextView totalCatchUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCatchUpTextView == null) {
        break missingId;
      }

      // The root is cast again for rootView_. rootView2 is the same object, so both fields refer
      // to one view.
      return new AccountInfoLayoutBinding((LinearLayoutCompat) rootView, accountInfoLabel,
          daysForQualityLabel, daysForQualityTextView, daysOverdueLabel, daysOverdueTextView,
          lockedPercentageLabel, lockedPercentageTextView, lockedStatusLabel, lockedStatusTextView,
          lockoutDaysLabel, lockoutDaysTextView, pastDaysUnpaidLabel, pastDaysUnpaidTextView,
          paymentInfoCard, qualityAmountLabel, qualityAmountTextView, qualityStatusLabel,
          qualityStatusTextView, remainingBalanceLabel, remainingBalanceTextView, rootView2,
          totalCatchUpLabel, totalCatchUpTextView);
    }
    // Turns the numeric ID into its resource name for the message. For example, if every view up
    // to remainingBalanceTextView is found but totalCatchUpLabel is not, id holds
    // R.id.totalCatchUpLabel and that entry's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing rather than by returning null, so a caller never
    // receives a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
