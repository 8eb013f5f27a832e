/*
 * Gives typed access to the fifteen child views of the payment_card layout, including nested
 * containers and several buttons. Both inflate overloads inflate the layout and pass its root to
 * bind. bind searches the whole tree under that root, so views inside nested layouts are found as
 * well. It either builds an instance holding all fifteen views or throws NullPointerException
 * naming the first id it could not find. The constructor is private, so every field of an instance
 * refers to a view that was found.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class PaymentCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView askForPaymentTextView;

  /**
   * A nested ConstraintLayout. It and the views inside it are separate fields, so hiding this
   * container does not change the fields that refer to its children.
   */
  @NonNull
  public final ConstraintLayout bottomPanelLayout;

  /**
   * An ImageButton rather than a MaterialButton, so a layout that uses another ImageButton
   * subclass for this id still binds.
   */
  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final MaterialButton checkPaymentButton;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final MaterialTextView messageTextView;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView referenceNumTextView;

  @NonNull
  public final MaterialTextView referenceNumTitleTextView;

  @NonNull
  public final MaterialButton skipButton;

  /**
   * Looked up with the same R.id constant that OrderCardBinding uses. Each bind searches only
   * under its own root, so the two layouts do not clash.
   */
  @NonNull
  public final MaterialTextView totalUpfrontTextView;

  @NonNull
  public final MaterialButton transferMoneyButton;

  @NonNull
  public final MaterialTextView upfrontTitleTextView;

  /**
   * Takes every view as already found. bind performs the null checks before calling this, and no
   * checks are repeated here.
   */
  private PaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView askForPaymentTextView,
      @NonNull ConstraintLayout bottomPanelLayout, @NonNull ImageButton callButton,
      @NonNull MaterialButton checkPaymentButton, @NonNull ConstraintLayout messageContainer,
      @NonNull ImageView messageImageView, @NonNull MaterialTextView messageTextView,
      @NonNull ImageView paymentIcon, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView referenceNumTextView,
      @NonNull MaterialTextView referenceNumTitleTextView, @NonNull MaterialButton skipButton,
      @NonNull MaterialTextView totalUpfrontTextView,
      @NonNull MaterialButton transferMoneyButton,
      @NonNull MaterialTextView upfrontTitleTextView) {
    this.rootView = rootView;
    this.askForPaymentTextView = askForPaymentTextView;
    this.bottomPanelLayout = bottomPanelLayout;
    this.callButton = callButton;
    this.checkPaymentButton = checkPaymentButton;
    this.messageContainer = messageContainer;
    this.messageImageView = messageImageView;
    this.messageTextView = messageTextView;
    this.paymentIcon = paymentIcon;
    this.progressBar = progressBar;
    this.referenceNumTextView = referenceNumTextView;
    this.referenceNumTitleTextView = referenceNumTitleTextView;
    this.skipButton = skipButton;
    this.totalUpfrontTextView = totalUpfrontTextView;
    this.transferMoneyButton = transferMoneyButton;
    this.upfrontTitleTextView = upfrontTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no layout params from a container are applied and nothing is attached.
   */
  @NonNull
  public static PaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the call returns the card's root rather than parent. parent, when
    // given, only supplies layout params before the optional addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id pointing at the view that failed.
    // The order starts with askForPaymentTextView and ends with upfrontTitleTextView. If
    // skipButton and transferMoneyButton are both missing, only skipButton is reported, because it
    // is checked first.
    missingId: {
      id = R.id.askForPaymentTextView;
      MaterialTextView askForPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (askForPaymentTextView == null) {
        break missingId;
      }

      id = R.id.bottomPanelLayout;
      ConstraintLayout bottomPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelLayout == null) {
        break missingId;
      }

      id = R.id.callButton;
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.checkPaymentButton;
      MaterialButton checkPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (checkPaymentButton == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageImageView;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.paymentIcon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referenceNumTextView;
      MaterialTextView referenceNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumTextView == null) {
        break missingId;
      }

      id = R.id.referenceNumTitleTextView;
      MaterialTextView referenceNumTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumTitleTextView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.totalUpfrontTextView;
      MaterialTextView totalUpfrontTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalUpfrontTextView == null) {
        break missingId;
      }

      id = R.id.transferMoneyButton;
      MaterialButton transferMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (transferMoneyButton == null) {
        break missingId;
      }

      id = R.id.upfrontTitleTextView;
      MaterialTextView upfrontTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (upfrontTitleTextView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new PaymentCardBinding((ConstraintLayout) rootView, askForPaymentTextView,
          bottomPanelLayout, callButton, checkPaymentButton, messageContainer, messageImageView,
          messageTextView, paymentIcon, progressBar, referenceNumTextView, referenceNumTitleTextView,
          skipButton, totalUpfrontTextView, transferMoneyButton, upfrontTitleTextView);
    }
    // getResourceName gives package:type/entry. A missing callButton therefore gives a message
    // ending in id/callButton after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
