/*
 * Gives typed access to the call_customer_layout views: two images, two text views and the root.
 * The inflate overloads inflate the layout and pass its root to bind, which checks the four child
 * ids in order and then builds the instance. The root ConstraintLayout is stored twice: in the
 * private rootView_ that getRoot returns, and in the public rootView field. Both refer to the same
 * object.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class CallCustomerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the trailing underscore keeps it apart from the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView callImageView;

  @NonNull
  public final MaterialTextView customerPhoneNumberTextView;

  @NonNull
  public final ImageView morePhoneNumbersImageView;

  @NonNull
  public final MaterialTextView phoneNumberTitleTextView;

  /**
   * Same object as rootView_. In bind it is taken from the root view itself rather than found by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private; only bind calls it, passing the root view for both rootView_ and rootView.
   */
  private CallCustomerLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView callImageView, @NonNull MaterialTextView customerPhoneNumberTextView,
      @NonNull ImageView morePhoneNumbersImageView,
      @NonNull MaterialTextView phoneNumberTitleTextView, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.callImageView = callImageView;
    this.customerPhoneNumberTextView = customerPhoneNumberTextView;
    this.morePhoneNumbersImageView = morePhoneNumbersImageView;
    this.phoneNumberTitleTextView = phoneNumberTitleTextView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CallCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. attachToParent true needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static CallCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallCustomerLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that view's
    // id.
    missingId: {
      id = R.id.callImageView;
      ImageView callImageView = ViewBindings.findChildViewById(rootView, id);
      if (callImageView == null) {
        break missingId;
      }

      id = R.id.customerPhoneNumberTextView;
      MaterialTextView customerPhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.morePhoneNumbersImageView;
      ImageView morePhoneNumbersImageView = ViewBindings.findChildViewById(rootView, id);
      if (morePhoneNumbersImageView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTitleTextView;
      MaterialTextView phoneNumberTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitleTextView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById does not check the
      // root itself. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new CallCustomerLayoutBinding((ConstraintLayout) rootView, callImageView,
          customerPhoneNumberTextView, morePhoneNumbersImageView, phoneNumberTitleTextView,
          rootView_);
    }
    // Reached only through a break; the message carries the resource name of the first id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
