/*
 * Keeps typed references to the views of one follow-up phone number row: a call icon, a divider,
 * and two text views. Either inflate method creates the row and passes its root to bind, which
 * finds the four children by ID and hands them to the private constructor. It throws if any child
 * is absent.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.pelrirex.paygeeapp.R;

/**
 * A collection of references to the views of the follow-up phone number item layout.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class FollowUpPhoneNumberItemBinding implements ViewBinding {
    // The row's top-level view, returned by getRoot as a ConstraintLayout.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView callImageView;

    // Held as a plain View, since only its presence in the row is needed, not a subclass API.
    @NonNull
    public final View divider;

    @NonNull
    public final TextView phoneNumberTextView;

    @NonNull
    public final TextView phoneNumberTypeTextView;

    private FollowUpPhoneNumberItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView callImageView, @NonNull View divider,
            @NonNull TextView phoneNumberTextView, @NonNull TextView phoneNumberTypeTextView) {
        this.rootView = rootView;
        this.callImageView = callImageView;
        this.divider = divider;
        this.phoneNumberTextView = phoneNumberTextView;
        this.phoneNumberTypeTextView = phoneNumberTypeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowUpPhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the row gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowUpPhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and parent only supplies layout params; addView is called
        // on parent directly, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.follow_up_phone_number_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowUpPhoneNumberItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id on the unfound ID. For example, if divider is absent, callImageView is
    // found first, id equals R.id.divider, and the exception names divider.
    missingId: {
      id = R.id.callImageView;
      ImageView callImageView = ViewBindings.findChildViewById(rootView, id);
      if (callImageView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTypeTextView;
      TextView phoneNumberTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTypeTextView == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; another root type raises ClassCastException
      // here.
      return new FollowUpPhoneNumberItemBinding((ConstraintLayout) rootView, callImageView, divider,
          phoneNumberTextView, phoneNumberTypeTextView);
    }
    // Converts the numeric ID into its package:type/entry name so the failure message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
