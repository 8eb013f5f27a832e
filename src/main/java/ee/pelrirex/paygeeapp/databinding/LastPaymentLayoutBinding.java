/*
 * Binds the last_payment_layout resource to typed view references. inflate builds the view tree
 * and hands its root to bind, which looks up twelve child views by ID in a fixed order. bind then
 * passes them, with the root, to the private constructor. The root is stored twice, in the private
 * rootView_ that getRoot returns and in the public rootView, and both hold the same
 * LinearLayoutCompat. If a child is missing, binding stops with a NullPointerException that names
 * its ID; if the root is of another class, the cast throws a ClassCastException.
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

public final class LastPaymentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the same cast of the bound view as the public rootView
   * field.
   */
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final MaterialTextView datePaymentExpiredLabel;

  @NonNull
  public final MaterialTextView datePaymentExpiredTextView;

  @NonNull
  public final MaterialTextView daysLightingIssuedLabel;

  @NonNull
  public final MaterialTextView daysLightingIssuedTextView;

  @NonNull
  public final MaterialTextView daysSinceLastPaymentExpiredLabel;

  @NonNull
  public final MaterialTextView daysSinceLastPaymentExpiredTextView;

  @NonNull
  public final MaterialTextView lastPaymentAmountLabel;

  @NonNull
  public final MaterialTextView lastPaymentAmountTextView;

  @NonNull
  public final MaterialTextView lastPaymentAtLabel;

  @NonNull
  public final MaterialTextView lastPaymentAtTextView;

  @NonNull
  public final MaterialTextView lastPaymentLabel;

  /**
   * The only child here that is not a text view; its lookup is checked last, so a layout missing
   * both it and an earlier view reports the earlier ID.
   */
  @NonNull
  public final MaterialCardView paymentInfoCard;

  /**
   * Public alias of the root: bind passes the same object here and to rootView_, so changes made
   * through either field reach the same view.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private LastPaymentLayoutBinding(@NonNull LinearLayoutCompat rootView_,
      @NonNull MaterialTextView datePaymentExpiredLabel,
      @NonNull MaterialTextView datePaymentExpiredTextView,
      @NonNull MaterialTextView daysLightingIssuedLabel,
      @NonNull MaterialTextView daysLightingIssuedTextView,
      @NonNull MaterialTextView daysSinceLastPaymentExpiredLabel,
      @NonNull MaterialTextView daysSinceLastPaymentExpiredTextView,
      @NonNull MaterialTextView lastPaymentAmountLabel,
      @NonNull MaterialTextView lastPaymentAmountTextView,
      @NonNull MaterialTextView lastPaymentAtLabel,
      @NonNull MaterialTextView lastPaymentAtTextView,
      @NonNull MaterialTextView lastPaymentLabel, @NonNull MaterialCardView paymentInfoCard,
      @NonNull LinearLayoutCompat rootView) {
    this.rootView_ = rootView_;
    this.datePaymentExpiredLabel = datePaymentExpiredLabel;
    this.datePaymentExpiredTextView = datePaymentExpiredTextView;
    this.daysLightingIssuedLabel = daysLightingIssuedLabel;
    this.daysLightingIssuedTextView = daysLightingIssuedTextView;
    this.daysSinceLastPaymentExpiredLabel = daysSinceLastPaymentExpiredLabel;
    this.daysSinceLastPaymentExpiredTextView = daysSinceLastPaymentExpiredTextView;
    this.lastPaymentAmountLabel = lastPaymentAmountLabel;
    this.lastPaymentAmountTextView = lastPaymentAmountTextView;
    this.lastPaymentAtLabel = lastPaymentAtLabel;
    this.lastPaymentAtTextView = lastPaymentAtTextView;
    this.lastPaymentLabel = lastPaymentLabel;
    this.paymentInfoCard = paymentInfoCard;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView_;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static LastPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws a NullPointerException. Inflating with attachToRoot false and adding the view
   * afterwards lets parent supply layout parameters, while bind still receives the layout's own
   * root rather than parent.
   */
  @NonNull
  public static LastPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.last_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastPaymentLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each null result breaks out of this labelled block, skipping the return and falling through
    // to the throw below; the first missing ID in this order is the one reported.
    missingId: {
      id = R.id.datePaymentExpiredLabel;
      // findChildViewById is generic, so its result is cast to the declared type here; a view with
      // this ID but of another class throws ClassCastException instead of yielding null.
      MaterialTextView datePaymentExpiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (datePaymentExpiredLabel == null) {
        break missingId;
      }

      id = R.id.datePaymentExpiredTextView;
      MaterialTextView datePaymentExpiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (datePaymentExpiredTextView == null) {
        break missingId;
      }

      id = R.id.daysLightingIssuedLabel;
      MaterialTextView daysLightingIssuedLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysLightingIssuedLabel == null) {
        break missingId;
      }

      id = R.id.daysLightingIssuedTextView;
      MaterialTextView daysLightingIssuedTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysLightingIssuedTextView == null) {
        break missingId;
      }

      id = R.id.daysSinceLastPaymentExpiredLabel;
      MaterialTextView daysSinceLastPaymentExpiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysSinceLastPaymentExpiredLabel == null) {
        break missingId;
      }

      id = R.id.daysSinceLastPaymentExpiredTextView;
      MaterialTextView daysSinceLastPaymentExpiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysSinceLastPaymentExpiredTextView == null) {
        break missingId;
      }

      id = R.id.lastPaymentAmountLabel;
      MaterialTextView lastPaymentAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentAmountLabel == null) {
        break missingId;
      }

      id = R.id.lastPaymentAmountTextView;
      MaterialTextView lastPaymentAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentAmountTextView == null) {
        break missingId;
      }

      id = R.id.lastPaymentAtLabel;
      MaterialTextView lastPaymentAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentAtLabel == null) {
        break missingId;
      }

      id = R.id.lastPaymentAtTextView;
      MaterialTextView lastPaymentAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentAtTextView == null) {
        break missingId;
      }

      id = R.id.lastPaymentLabel;
      MaterialTextView lastPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentLabel == null) {
        break missingId;
      }

      id = R.id.paymentInfoCard;
      MaterialCardView paymentInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoCard == null) {
        break missingId;
      }

      // Same object as the constructor's first argument; the cast throws ClassCastException if the
      // bound view is not a LinearLayoutCompat.
      LinearLayoutCompat rootView_ = (LinearLayoutCompat) rootView;

      return new LastPaymentLayoutBinding((LinearLayoutCompat) rootView, datePaymentExpiredLabel,
          datePaymentExpiredTextView, daysLightingIssuedLabel, daysLightingIssuedTextView,
          daysSinceLastPaymentExpiredLabel, daysSinceLastPaymentExpiredTextView,
          lastPaymentAmountLabel, lastPaymentAmountTextView, lastPaymentAtLabel,
          lastPaymentAtTextView, lastPaymentLabel, paymentInfoCard, rootView_);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; for
    // example, a missing paymentInfoCard gives a name ending in id/paymentInfoCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
